package com.valvotor.translator;

/** Automatic generated R.java file **/
public final class R {
	public static final class attr {
	}

	public static final class drawable {
		public static final int added = 0x7f020000;
		public static final int already = 0x7f020001;
		public static final int arrow = 0x7f020002;
		public static final int db = 0x7f020003;
		public static final int logo = 0x7f020004;
		public static final int next = 0x7f020005;
		public static final int notindic = 0x7f020006;
		public static final int pro = 0x7f020007;
		public static final int submitbutton = 0x7f020008;
	}

	public static final class id {
		public static final int addword = 0x7f070005;
		public static final int back = 0x7f070019;
		public static final int button1 = 0x7f070004;
		public static final int editText1 = 0x7f070003;
		public static final int editText2 = 0x7f07000b;
		public static final int editText3 = 0x7f07000d;
		public static final int editText4 = 0x7f07000f;
		public static final int exit = 0x7f070017;
		public static final int home = 0x7f070018;
		public static final int imageView1 = 0x7f070001;
		public static final int menu_settings = 0x7f070016;
		public static final int radio0 = 0x7f070011;
		public static final int radio1 = 0x7f070012;
		public static final int radioGroup1 = 0x7f070010;
		public static final int scrollView1 = 0x7f070007;
		public static final int setting = 0x7f070006;
		public static final int textView1 = 0x7f070008;
		public static final int textView11 = 0x7f070013;
		public static final int textView2 = 0x7f070009;
		public static final int textView3 = 0x7f070000;
		public static final int textView4 = 0x7f07000a;
		public static final int textView5 = 0x7f07000c;
		public static final int textView6 = 0x7f07000e;
		public static final int textView7 = 0x7f070015;
		public static final int textView8 = 0x7f070014;
		public static final int textview = 0x7f070002;
	}

	public static final class layout {
		public static final int activity_main = 0x7f030000;
		public static final int addedtoast = 0x7f030001;
		public static final int addword = 0x7f030002;
		public static final int setting = 0x7f030003;
		public static final int toast = 0x7f030004;
		public static final int translatd = 0x7f030005;
	}

	public static final class menu {
		public static final int activity_main = 0x7f060000;
		public static final int addword = 0x7f060001;
		public static final int set = 0x7f060002;
	}

	public static final class string {
		public static final int app_name = 0x7f040000;
		public static final int hello_world = 0x7f040001;
		public static final int menu_settings = 0x7f040002;
		public static final int title_activity_main = 0x7f040003;
	}

	public static final class style {
		public static final int AppTheme = 0x7f050000;
	}
}
