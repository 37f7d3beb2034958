// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.constant.SpinnerStyle): how a footer moves in.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Scale
}
