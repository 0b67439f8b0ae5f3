package com.sytatia.animal;

public final class R {
	public static final class color {
		public static final int cardview_dark_background;
		public static final int cardview_light_background;
		public static final int cardview_shadow_end_color;
		public static final int cardview_shadow_start_color;
		static {
			cardview_dark_background = 2131099684;
			cardview_light_background = 2131099685;
			cardview_shadow_end_color = 2131099686;
			cardview_shadow_start_color = 2131099687;
		}
	}
	public static final class dimen {
		public static final int cardview_compat_inset_shadow;
		public static final int cardview_default_elevation = 2131165260;
		public static final int cardview_default_radius = 2131165261;
		static {
			cardview_compat_inset_shadow = 2131165259;
		}
	}
	public static final class style {
		public static final int Base_CardView = 2131755021;
		public static final int CardView;
		public static final int CardView_Dark = 2131755171;
		public static final int CardView_Light = 2131755172;
		static {
			CardView = 2131755170;
		}
	}
	public static final class styleable {
		public static final int[] CardView;
		public static final int CardView_android_minHeight;
		public static final int CardView_android_minWidth;
		public static final int CardView_cardBackgroundColor;
		public static final int CardView_cardCornerRadius;
		public static final int CardView_cardElevation;
		public static final int CardView_cardMaxElevation;
		public static final int CardView_cardPreventCornerOverlap;
		public static final int CardView_cardUseCompatPadding;
		public static final int CardView_contentPadding;
		public static final int CardView_contentPaddingBottom;
		public static final int CardView_contentPaddingLeft;
		public static final int CardView_contentPaddingRight;
		public static final int CardView_contentPaddingTop;
		static {
			CardView_android_minHeight = 1;
			CardView_android_minWidth = 0;
			CardView_cardBackgroundColor = 2;
			CardView_cardCornerRadius = 3;
			CardView_cardElevation = 4;
			CardView_cardMaxElevation = 5;
			CardView_cardPreventCornerOverlap = 6;
			CardView_cardUseCompatPadding = 7;
			CardView_contentPadding = 8;
			CardView_contentPaddingBottom = 9;
			CardView_contentPaddingLeft = 10;
			CardView_contentPaddingRight = 11;
			CardView_contentPaddingTop = 12;
			int[] cardViewAttrs = new int[13];
			cardViewAttrs[0] = 16843071;
			cardViewAttrs[1] = 16843072;
			cardViewAttrs[2] = 2130968649;
			cardViewAttrs[3] = 2130968650;
			cardViewAttrs[4] = 2130968651;
			cardViewAttrs[5] = 2130968652;
			cardViewAttrs[6] = 2130968653;
			cardViewAttrs[7] = 2130968654;
			cardViewAttrs[8] = 2130968682;
			cardViewAttrs[9] = 2130968683;
			cardViewAttrs[10] = 2130968684;
			cardViewAttrs[11] = 2130968685;
			cardViewAttrs[12] = 2130968686;
			CardView = cardViewAttrs;
		}
	}
}
