/*
 * Defines int codes for how a download may resume, either at once or after the user acts, and
 * either continuing or restarting.
 */
package org.chromium.components.download;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@IntDef({
    ResumeMode.INVALID,
    ResumeMode.IMMEDIATE_CONTINUE,
    ResumeMode.IMMEDIATE_RESTART,
    ResumeMode.USER_CONTINUE,
    ResumeMode.USER_RESTART,
})
@Target({ElementType.TYPE_USE})
@Retention(RetentionPolicy.SOURCE)
public @interface ResumeMode {
    // Zero is INVALID, so a default-initialized int field reads as no usable resume mode.
    int INVALID = 0;
    int IMMEDIATE_CONTINUE = 1;
    int IMMEDIATE_RESTART = 2;
    int USER_CONTINUE = 3;
    int USER_RESTART = 4;
}
