/*
 * Exposes an AdapterHost's mEmptyLayout as a property object. get and set forward to AdapterHost's
 * static read and write helpers on the receiver given to the constructor. The name, owner and
 * getter signature methods describe that same property.
 */
package binding.adapter;

import android.widget.FrameLayout;

import break_.n1.throws_.a0;
import break_.n1.throws_.j;
import break_.s1.catch__2;

import org.jetbrains.annotations.Nullable;

public final class EmptyLayoutProperty extends j {
   @Override
   @Nullable
   public Object get() {
      return AdapterHost.readEmptyLayout((AdapterHost)this.receiver);
   }

   @Override
   public void set(@Nullable Object value) {
      // The value is cast to FrameLayout, so any other type throws ClassCastException, while null
      // passes through to writeEmptyLayout.
      AdapterHost.writeEmptyLayout((AdapterHost)this.receiver, (FrameLayout)value);
   }

   public EmptyLayoutProperty(AdapterHost host) {
      super(host);
   }

   @Override
   public String getName() {
      return "mEmptyLayout";
   }

   @Override
   public catch__2 getOwner() {
      return a0.else__4(AdapterHost.class);
   }

   @Override
   public String getSignature() {
      return "getMEmptyLayout()Landroid/widget/FrameLayout;";
   }
}
