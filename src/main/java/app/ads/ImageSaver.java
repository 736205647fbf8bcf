/*
 * Coroutine body that loads the image at uri as a Bitmap through MediaStore, writes it as a PNG
 * under the app's files directory and returns the new file's Uri. create builds a fresh instance
 * bound to a completion, and invoke runs it at once with Unit, following the SuspendLambda
 * pattern. The body never suspends, so the Uri is returned directly.
 */
package app.ads;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.dalveria.security.authentication.general.ImageUtil;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ImageSaver extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ImageUtil imageUtil;
   public final Uri uri;

   public ImageSaver(ImageUtil imageUtil, Uri uri, Continuation completion) {
      super(2, completion);
      this.imageUtil = imageUtil;
      this.uri = uri;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ImageSaver(this.imageUtil, this.uri, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ImageSaver)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         // If the resumed result is a failure, this rethrows its stored exception.
         ResultKt.throwOnFailure(result);
         ImageUtil util;
         Uri source;
         // copies the picked image into app storage as a PNG
         File file = new File((util = this.imageUtil).context.getFilesDir().getAbsolutePath() + "/image"
               + (source = this.uri).toString().hashCode() + ".png");
         Bitmap bitmap = MediaStore.Images.Media.getBitmap(util.context.getContentResolver(), source);
         FileOutputStream stream = new FileOutputStream(file);
         try {
            // PNG is lossless, so Android ignores the quality argument of 0.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
         } catch (Throwable error) {
            try {
               // The error is rethrown after the finally block passes the stream and the error to
               // the helper, so a compress failure still reaches the caller.
               throw error;
            } finally {
               com.bumptech.glide.d_2.f(stream, error);
            }
         }
         stream.close();
         return Uri.fromFile(file);
      } catch (Throwable undeclared) {
         // sneakyThrow relies on the erased cast to T, which lets checked exceptions, such as an
         // IOException from getBitmap or the stream, escape a method that cannot declare them.
         throw sneakyThrow(undeclared);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
