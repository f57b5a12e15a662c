package com.tallalix.zxing;

public final class R {

  public static final class id {

    public static final int decode = 2131362138;
    public static final int decode_failed = 2131362139;
    public static final int decode_succeeded = 2131362140;
    public static final int quit = 2131363652;
    public static final int restart_preview = 2131363827;
    public static final int return_scan_result = 2131363828;

    private id() {
    }

  }
}
