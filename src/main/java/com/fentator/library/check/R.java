package com.fentator.library.check;

public final class R {

  public static final class attr {
    public static final int breakRes = 2130969034;
    public static final int caseRes = 2130969030;
    public static final int catchRes = 2130969035;
    public static final int classRes = 2130969037;
    public static final int constRes = 2130969038;
    public static final int elseRes = 2130969031;
    public static final int finalRes = 2130969039;
    public static final int gotoRes = 2130969032;
    public static final int newRes = 2130968687;
    public static final int superRes = 2130969623;
    public static final int thisRes = 2130969033;
    public static final int tryRes = 2130969028;
  }

  public static final class color {
    public static final int caseRes = 2131100054;
    public static final int elseRes = 2131100104;
    public static final int gotoRes = 2131100127;
    public static final int newRes = 2131099862;
    public static final int tryRes = 2131100053;
  }

  public static final class dimen {
    public static final int breakRes = 2131165382;
    public static final int caseRes = 2131165378;
    public static final int catchRes = 2131165686;
    public static final int classRes = 2131165687;
    public static final int constRes = 2131165688;
    public static final int defaultRes = 2131165700;
    public static final int elseRes = 2131165379;
    public static final int finalRes = 2131165689;
    public static final int gotoRes = 2131165380;
    public static final int importRes = 2131165693;
    public static final int nativeRes = 2131165694;
    public static final int newRes = 2131165376;
    public static final int publicRes = 2131165695;
    public static final int returnRes = 2131165696;
    public static final int staticRes = 2131165697;
    public static final int superRes = 2131165690;
    public static final int switchRes = 2131165698;
    public static final int thisRes = 2131165381;
    public static final int throwRes = 2131165691;
    public static final int throwsRes = 2131165699;
    public static final int tryRes = 2131165377;
    public static final int whileRes = 2131165692;
  }

  public static final class drawable {
    public static final int breakRes = 2131231513;
    public static final int caseRes = 2131231509;
    public static final int catchRes = 2131231514;
    public static final int classRes = 2131231515;
    public static final int constRes = 2131231516;
    public static final int elseRes = 2131231510;
    public static final int finalRes = 2131231517;
    public static final int gotoRes = 2131231511;
    public static final int newRes = 2131231507;
    public static final int superRes = 2131231518;
    public static final int thisRes = 2131231512;
    public static final int throwRes = 2131231780;
    public static final int tryRes = 2131231508;
  }

  public static final class id {
    public static final int abstractRes = 2131298680;
    public static final int breakRes = 2131296492;
    public static final int caseRes = 2131296337;
    public static final int catchRes = 2131296556;
    public static final int classRes = 2131296915;
    public static final int constRes = 2131297765;
    public static final int continueRes = 2131298683;
    public static final int defaultRes = 2131298648;
    public static final int elseRes = 2131296343;
    public static final int extendsRes = 2131298649;
    public static final int finalRes = 2131297767;
    public static final int finallyRes = 2131298650;
    public static final int gotoRes = 2131296356;
    public static final int importRes = 2131298008;
    public static final int nativeRes = 2131298117;
    public static final int newRes = 2131296334;
    public static final int packageRes = 2131298656;
    public static final int privateRes = 2131298657;
    public static final int publicRes = 2131298127;
    public static final int returnRes = 2131298133;
    public static final int staticRes = 2131298134;
    public static final int strictfpRes = 2131298808;
    public static final int superRes = 2131297808;
    public static final int switchRes = 2131298228;
    public static final int thisRes = 2131296471;
    public static final int throwRes = 2131297811;
    public static final int throwsRes = 2131298229;
    public static final int tryRes = 2131296336;
    public static final int whileRes = 2131298007;
  }

  public static final class integer {
    public static final int newRes = 2131361813;
  }

  public static final class layout {
    public static final int breakRes = 2131493646;
    public static final int caseRes = 2131493466;
    public static final int elseRes = 2131493467;
    public static final int gotoRes = 2131493471;
    public static final int newRes = 2131493456;
    public static final int thisRes = 2131493472;
    public static final int tryRes = 2131493457;
  }

  public static final class string {
    public static final int newRes = 2131821316;
  }

  public static final class style {
    public static final int breakRes = 2131886714;
    public static final int caseRes = 2131886477;
    public static final int elseRes = 2131886480;
    public static final int gotoRes = 2131886482;
    public static final int newRes = 2131886474;
    public static final int thisRes = 2131886713;
    public static final int tryRes = 2131886475;
  }

  public static final class styleable {
    public static final int abstractIndex = 2;
    public static final int bIndex = 0;
    public static final int breakIndex = 1;
    public static final int cIndex = 1;
    public static final int caseIndex = 1;
    public static final int catchIndex = 2;
    public static final int classIndex = 3;
    public static final int constIndex = 4;
    public static final int continueIndex = 3;
    public static final int defaultIndex = 8;
    public static final int elseIndex = 2;
    public static final int extendsIndex = 9;
    public static final int finalIndex = 5;
    public static final int implementsIndex = 9;
    public static final int importIndex = 1;
    public static final int instanceofIndex = 10;
    public static final int interfaceIndex = 6;
    public static final int nativeIndex = 2;
    public static final int[] newArray = new int[]{16843173, 16843551, 2130968687};
    public static final int packageIndex = 0;
    public static final int privateIndex = 1;
    public static final int protectedIndex = 7;
    public static final int publicIndex = 3;
    public static final int returnIndex = 4;
    public static final int staticIndex = 5;
    public static final int strictfpIndex = 4;
    public static final int superIndex = 6;
    public static final int switchIndex = 6;
    public static final int synchronizedIndex = 11;
    public static final int[] throwArray = new int[0];
    public static final int thisIndex = 0;
    public static final int throwsIndex = 7;
    public static final int transientIndex = 8;
    public static final int tryIndex = 0;
    public static final int volatileIndex = 5;
    public static final int whileIndex = 0;
    public static final int[] gotoArray = new int[]{2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036};
    public static final int[] finallyArray = new int[0];
    public static final int[] aArray = new int[]{16843173, 16844052};
  }
}
