/*
 * Defines int codes for how dangerous a download is judged to be, from NOT_DANGEROUS through scan,
 * policy and sensitivity verdicts, with MAX one above the highest code. The annotation is
 * source-retained and type-use, so it guides static checks on annotated int types while the values
 * stay plain ints at run time.
 */
package org.chromium.components.download;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Every constant, MAX included, is listed here, so lint accepts any of them where this type is
 * expected.
 */
@IntDef({
    DownloadDangerType.NOT_DANGEROUS,
    DownloadDangerType.DANGEROUS_FILE,
    DownloadDangerType.DANGEROUS_URL,
    DownloadDangerType.DANGEROUS_CONTENT,
    DownloadDangerType.MAYBE_DANGEROUS_CONTENT,
    DownloadDangerType.UNCOMMON_CONTENT,
    DownloadDangerType.USER_VALIDATED,
    DownloadDangerType.DANGEROUS_HOST,
    DownloadDangerType.POTENTIALLY_UNWANTED,
    DownloadDangerType.ALLOWLISTED_BY_POLICY,
    DownloadDangerType.ASYNC_SCANNING,
    DownloadDangerType.BLOCKED_PASSWORD_PROTECTED,
    DownloadDangerType.BLOCKED_TOO_LARGE,
    DownloadDangerType.SENSITIVE_CONTENT_WARNING,
    DownloadDangerType.SENSITIVE_CONTENT_BLOCK,
    DownloadDangerType.DEEP_SCANNED_SAFE,
    DownloadDangerType.DEEP_SCANNED_OPENED_DANGEROUS,
    DownloadDangerType.PROMPT_FOR_SCANNING,
    DownloadDangerType.DANGEROUS_ACCOUNT_COMPROMISE,
    DownloadDangerType.DEEP_SCANNED_FAILED,
    DownloadDangerType.PROMPT_FOR_LOCAL_PASSWORD_SCANNING,
    DownloadDangerType.ASYNC_LOCAL_PASSWORD_SCANNING,
    DownloadDangerType.BLOCKED_SCAN_FAILED,
    DownloadDangerType.MAX,
})
@Target({ElementType.TYPE_USE})
@Retention(RetentionPolicy.SOURCE)
public @interface DownloadDangerType {
    int NOT_DANGEROUS = 0;
    int DANGEROUS_FILE = 1;
    int DANGEROUS_URL = 2;
    int DANGEROUS_CONTENT = 3;
    int MAYBE_DANGEROUS_CONTENT = 4;
    int UNCOMMON_CONTENT = 5;
    int USER_VALIDATED = 6;
    int DANGEROUS_HOST = 7;
    int POTENTIALLY_UNWANTED = 8;
    int ALLOWLISTED_BY_POLICY = 9;
    int ASYNC_SCANNING = 10;
    int BLOCKED_PASSWORD_PROTECTED = 11;
    int BLOCKED_TOO_LARGE = 12;
    int SENSITIVE_CONTENT_WARNING = 13;
    int SENSITIVE_CONTENT_BLOCK = 14;
    int DEEP_SCANNED_SAFE = 15;
    int DEEP_SCANNED_OPENED_DANGEROUS = 16;
    int PROMPT_FOR_SCANNING = 17;
    // The sequence jumps from 17 to 19, so no constant equals 18, and code cannot treat every int
    // below MAX as a valid member.
    int DANGEROUS_ACCOUNT_COMPROMISE = 19;
    int DEEP_SCANNED_FAILED = 20;
    int PROMPT_FOR_LOCAL_PASSWORD_SCANNING = 21;
    int ASYNC_LOCAL_PASSWORD_SCANNING = 22;
    int BLOCKED_SCAN_FAILED = 23;
    // MAX is one above BLOCKED_SCAN_FAILED, so used as a bound it covers 0 to 23, with the gap at
    // 18 still inside.
    int MAX = 24;
}
