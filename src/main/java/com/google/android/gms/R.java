package com.google.android.gms;

public final class R {
    public static final class string {
        public static final int common_google_play_services_unknown_issue = 2131427360;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131230724;
    }

    public static final class id {
        public static final int radio = 2131165268;
        public static final int text = 2131165303;
        public static final int text2 = 2131165304;
        public static final int none = 2131165258;
        public static final int normal = 2131165259;
        public static final int wrap_content = 2131165318;
    }
}
