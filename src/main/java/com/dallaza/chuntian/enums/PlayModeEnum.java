package com.dallaza.chuntian.enums;

/**
 * 播放模式: 列表循环, 随机, 单曲循环. value() is what Preferences stores.
 */
public enum PlayModeEnum {
    LOOP(0),
    SHUFFLE(1),
    SINGLE(2);

    private final int value;

    PlayModeEnum(int value) {
        this.value = value;
    }

    /** An unknown value counts as LOOP. */
    public static PlayModeEnum valueOf(int value) {
        for (PlayModeEnum mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return LOOP;
    }

    public int value() {
        return value;
    }
}
