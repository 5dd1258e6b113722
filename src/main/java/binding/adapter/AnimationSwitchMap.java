/*
 * Maps each AdapterHost.AnimationType ordinal to a case number from 1 to 5, so code can switch on
 * those numbers instead of on the enum. The array is sized to the enum's value count, so any
 * constant not listed keeps the default 0.
 */
package binding.adapter;

public final class AnimationSwitchMap {
   public static final int[] $SwitchMap$app$library$binding$adapter$base$AdapterHost$AnimationType = new int[AdapterHost.AnimationType.values().length];

   static {
      $SwitchMap$app$library$binding$adapter$base$AdapterHost$AnimationType[AdapterHost.AnimationType.AlphaIn.ordinal()] = 1;
      $SwitchMap$app$library$binding$adapter$base$AdapterHost$AnimationType[AdapterHost.AnimationType.ScaleIn.ordinal()] = 2;
      $SwitchMap$app$library$binding$adapter$base$AdapterHost$AnimationType[AdapterHost.AnimationType.SlideInBottom.ordinal()] = 3;
      $SwitchMap$app$library$binding$adapter$base$AdapterHost$AnimationType[AdapterHost.AnimationType.SlideInLeft.ordinal()] = 4;
      $SwitchMap$app$library$binding$adapter$base$AdapterHost$AnimationType[AdapterHost.AnimationType.SlideInRight.ordinal()] = 5;
   }
}
