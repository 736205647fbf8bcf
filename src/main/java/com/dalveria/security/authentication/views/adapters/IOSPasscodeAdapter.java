/*
 * Supplies the twelve cells of an iOS-style passcode keypad from a fixed read-only item list, and
 * renders each cell with getView. Each cell shows the item's value, plus a letter group when the
 * item is a PasscodeItemIOS.
 */
package com.dalveria.security.authentication.views.adapters;

import collection.ReadOnlyCollection;

import passcode.EmptyPasscodeItem;
import passcode.PasscodeItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalveria.security.authentication.R;
import com.dalveria.security.authentication.models.PasscodeItemIOS;

import java.util.Arrays;

public class IOSPasscodeAdapter extends ReadOnlyCollection<PasscodeItem> {

    public final LayoutInflater layoutInflater;

    public IOSPasscodeAdapter(Context context) {
        // Order matters because getView indexes this list by position: 1 to 9, a blank, 0, then a
        // blank. Position 10, for example, renders "0".
        super(Arrays.asList(
                new PasscodeItemIOS("1",0,""),
                new PasscodeItemIOS("2",0,"ABC"),
                new PasscodeItemIOS("3",0,"DEF"),
                new PasscodeItemIOS("4",0,"GHI"),
                new PasscodeItemIOS("5",0,"JKL"),
                new PasscodeItemIOS("6",0,"MNO"),
                new PasscodeItemIOS("7",0,"PQRS"),
                new PasscodeItemIOS("8",0,"TUV"),
                new PasscodeItemIOS("9",0,"WXYZ"),
                new EmptyPasscodeItem(),
                new PasscodeItemIOS("0",0,""),
                new EmptyPasscodeItem()));

        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if its tag is the PasscodeItemIOS class object set below;
        // a null or differently tagged view is replaced by a fresh inflation.
        if (convertView == null || convertView.getTag() != PasscodeItemIOS.class) {
            convertView = layoutInflater.inflate(R.layout.item_passcode_ios, parent, false);
            convertView.setTag(PasscodeItemIOS.class);
        }

        PasscodeItem item = (PasscodeItem) items.get(position);
        ((TextView) convertView.findViewById(R.id.passcodeValue)).setText(item.getValue());
        TextView characters = convertView.findViewById(R.id.passcodeCharacters);
        // Only PasscodeItemIOS carries letters; any other item gets empty text so a recycled view
        // does not keep an earlier cell's letters.
        if(item instanceof PasscodeItemIOS) {
            characters.setText(((PasscodeItemIOS) item).getCharacters());
        } else {
            characters.setText("");
        }
        // Items of type -1 stay INVISIBLE rather than GONE, so they keep their slot in the layout.
        convertView.setVisibility(item.getType() == -1 ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }
}
