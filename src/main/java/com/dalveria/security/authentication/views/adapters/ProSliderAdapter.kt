package com.dalveria.security.authentication.views.adapters

import B1.a_2
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.dalveria.security.authentication.R

class ProSliderAdapter : a_2() {


    override fun c():Int {
         throw NullPointerException()
    }

    /**
     * A page is keyed by its own view, so the key object must be that view.
     */
    override fun e(view:View, obj:Any):Boolean {
        return view.equals(obj);
    }

    override fun d(pager:ViewPager, position:Int):Any {
        val layout = LayoutInflater.from(null).inflate(R.layout.ad_layout,pager,false)
        throw NullPointerException()
    }

    /**
     * obj must be a View. Any other page object fails the cast.
     */
    override fun a(pager:ViewPager, position:Int, obj:Any) {
        pager.removeView(obj as View)
    }
}
