/*
 * Wraps an AdapterHost's mFooterLayout, with the same get, set, name, owner and signature
 * behaviour as FooterLayoutProperty. Reads and writes go through AdapterHost's static footer
 * helpers on the receiver given to the constructor.
 */
package binding.adapter;

import android.widget.LinearLayout;

import break_.n1.throws_.a0;
import break_.n1.throws_.j;
import break_.s1.catch__2;

import org.jetbrains.annotations.Nullable;

public final class FooterLayoutReference extends j {
   @Override
   @Nullable
   public Object get() {
      return AdapterHost.readFooterLayout((AdapterHost)this.receiver);
   }

   @Override
   public void set(@Nullable Object value) {
      // Casting to LinearLayout rejects other types with ClassCastException, while null reaches
      // writeFooterLayout unchanged.
      AdapterHost.writeFooterLayout((AdapterHost)this.receiver, (LinearLayout)value);
   }

   public FooterLayoutReference(AdapterHost host) {
      super(host);
   }

   @Override
   public String getName() {
      return "mFooterLayout";
   }

   @Override
   public catch__2 getOwner() {
      return a0.else__4(AdapterHost.class);
   }

   @Override
   public String getSignature() {
      return "getMFooterLayout()Landroid/widget/LinearLayout;";
   }
}
