package org.chromium.ui;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The action taken during the overscroll gesture. */
@IntDef({OverscrollAction.NONE, OverscrollAction.PULL_TO_REFRESH,
        OverscrollAction.HISTORY_NAVIGATION, OverscrollAction.PULL_FROM_BOTTOM_EDGE})
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE_USE)
public @interface OverscrollAction {
    /** The constant of the action for no effect. */
    int NONE = 0;
    /** The constant of the action for pull-to-refresh. */
    int PULL_TO_REFRESH = 1;
    /** The constant of the action for history navigation. */
    int HISTORY_NAVIGATION = 2;
    /** The constant of the action for pull-from-bottom-edge. */
    int PULL_FROM_BOTTOM_EDGE = 3;
}
