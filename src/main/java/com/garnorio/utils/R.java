package com.garnorio.utils;

/**
 * 资源源文件
 */
public final class R {
	public static final class attr {
		public static final int classAttr = 2130969037;
		public static final int breakAttr = 2130969034;
		public static final int caseAttr = 2130969030;
		public static final int catchAttr = 2130969035;
		public static final int constAttr = 2130969038;
		public static final int elseAttr = 2130969031;
		public static final int finalAttr = 2130969039;
		public static final int gotoAttr = 2130969032;
		public static final int thisAttr = 2130969033;
		
		public static final int newAttr = 2130968687;
		public static final int superAttr = 2130969623;
		public static final int tryAttr = 2130969028;
	}
	public static final class id {
		public static final int classId = 2131296915;
		public static final int thisId = 2131296471;
		
		public static final int newId = 2131296334;
		public static final int superId = 2131297808;
		 public static final int switchId =    2131298228;
		 public static final int throwsId = 2131298229;
		 public static final int throwId = 2131297811;
		 public static final int returnId = 2131298133;
		 public static final int staticId = 2131298134;
		 public static final int publicId = 2131298127;
		 public static final int continueId = 2131298683;
		 public static final int defaultId = 2131298648;
		 public static final int tryId = 2131296336;
		 public static final int caseId = 2131296337;
		 public static final int elseId = 2131296343;
		 public static final int gotoId = 2131296356;
		 public static final int breakId = 2131296492;
		 public static final int catchId = 2131296556;
		 public static final int constId = 2131297765;
		 public static final int finalId = 2131297767;
		 public static final int abstractId = 2131298680;
		 public static final int nativeId = 2131298117;
		 public static final int privateId = 2131298657;
		 public static final int finallyId = 2131298650;
		 public static final int extendsId = 2131298649;
		 public static final int strictfpId = 2131298808;
		 public static final int packageId = 2131298656;
		 
		 public static final int importId = 2131298008;
		 public static final int whileId = 2131298007;
	}
	public static final class integer{
		public static final int newInteger = 2131361813;
	}
	public static final class string {
		public static final int newString = 2131821316;
	}
	public static final class layout {
		public static final int newLayout = 2131493456;
		public static final int tryLayout = 2131493457;
		public static final int caseLayout = 2131493466;
		public static final int elseLayout = 2131493467;
		public static final int gotoLayout = 2131493471;
		public static final int breakLayout = 2131493646;
		public static final int thisLayout = 2131493472;
	}
	public static final class drawable{
		public static final int newDrawable = 2131231507;
		public static final int tryDrawable = 2131231508;
		public static final int caseDrawable = 2131231509;
		public static final int elseDrawable = 2131231510;
		public static final int gotoDrawable = 2131231511;
		public static final int thisDrawable = 2131231512;
		public static final int breakDrawable = 2131231513;
		public static final int catchDrawable = 2131231514;
		public static final int classDrawable = 2131231515;
		public static final int constDrawable = 2131231516;
		public static final int finalDrawable = 2131231517;
		public static final int superDrawable = 2131231518;
		public static final int throwDrawable = 2131231780;
	}
	public static final class color{
		public static final int newColor = 2131099862;
		public static final int tryColor = 2131100053;
		public static final int caseColor = 2131100054;
		public static final int elseColor = 2131100104;
		public static final int gotoColor = 2131100127;
	}
	public static final class dimen{
		public static final int newDimen = 2131165376;
		public static final int tryDimen = 2131165377;
		public static final int caseDimen = 2131165378;
		public static final int elseDimen = 2131165379;
		public static final int gotoDimen = 2131165380;
		public static final int thisDimen = 2131165381;
		public static final int breakDimen = 2131165382;
		public static final int tryCatchDimen = 2131165686;
		public static final int classDimen = 2131165687;
		public static final int constDimen = 2131165688;
		public static final int finalDimen = 2131165689;
		public static final int superDimen = 2131165690;
		public static final int throwDimen = 2131165691;
		public static final int whileDimen = 2131165692;
		public static final int importDimen = 2131165693;
		public static final int nativeDimen = 2131165694;
		public static final int publicDimen = 2131165695;
		public static final int returnDimen = 2131165696;
		public static final int staticDimen = 2131165697;
		public static final int switchDimen = 2131165698;
		public static final int throwsDimen = 2131165699;
		public static final int defaultDimen = 2131165700;
	}
	public static final class style{
		public static final int newStyle = 2131886474;
		public static final int tryStyle = 2131886475;
		public static final int caseStyle = 2131886477;
		public static final int elseStyle = 2131886480;
		public static final int gotoStyle = 2131886482;
		public static final int thisStyle = 2131886713;
		public static final int breakStyle = 2131886714;
	}
	public static final class styleable {
		public static final int[] newAttrs =  {
			16843173,
			16843551,
			R.attr.newAttr
		};
		public static final int firstIndex = 0;
		public static final int secondIndex = 1;
		
		public static final int[] gotoAttrs = {
			R.attr.caseAttr
			,R.attr.elseAttr
			,R.attr.gotoAttr
			,R.attr.thisAttr
			,R.attr.breakAttr
			,R.attr.catchAttr
			,2130969036
		};
		public static final int caseIndex = 1;
		public static final int classIndex = 3;
		public static final int elseIndex = 2;
		public static final int catchIndex = 2;
		public static final int continueIndex = 3;
		 public static final int switchIndex =    6;
		 public static final int thisIndex = 0;
		 public static final int tryIndex = 0;
		 public static final int breakIndex = 1;
		 public static final int throwsIndex = 7;
		 public static final int returnIndex = 4;
		 public static final int abstractIndex = 2;
		 public static final int strictfpIndex = 4;
		 public static final int nativeIndex = 2;
		 public static final int whileIndex = 0;
		 public static final int packageIndex = 0;
		 public static final int privateIndex = 1;
		 public static final int protectedIndex = 7;
		 public static final int publicIndex = 3;
		 public static final int staticIndex = 5;
		 public static final int synchronizedIndex = 11;
		 public static final int defaultIndex = 8;
		 public static final int extendsIndex = 9;
		 public static final int implementsIndex = 9;
		 public static final int finalIndex = 5;
		 public static final int instanceofIndex = 10;
		 public static final int constIndex = 4;
		 public static final int interfaceIndex = 6;
		 public static final int importIndex = 1;
		 public static final int superIndex = 6;
		 public static final int transientIndex = 8;
		 public static final int volatileIndex = 5;
				
		public static final int[] throwAttrs = {
			16844082,
			16844083,
			16844095,
			16844143,
			16844144,
			R.attr.tryAttr,
			R.attr.classAttr,
			R.attr.constAttr,
			R.attr.finalAttr,
			R.attr.superAttr
		};
		public static final int [] finallyAttrs = {
			16843165,
			16843166,
			16843169,
			16843170,
			16843171,
			16843172,
			16843265,
			16843275,
			16844048,
			16844049,
			16844050,
			16844051
		};
		public static  final int[] sharedAttrs = {
			16843173,
			16844052
		};
	}
}
