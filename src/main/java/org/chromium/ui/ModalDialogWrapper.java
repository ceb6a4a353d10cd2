package org.chromium.ui;

/** A modal dialog whose buttons and dismissal are reported to its native owner. */
public class ModalDialogWrapper {
    interface Natives {
        void destroy(long nativeModalDialogWrapper);

        void dismissed(long nativeModalDialogWrapper);

        void negativeButtonClicked(long nativeModalDialogWrapper);

        void positiveButtonClicked(long nativeModalDialogWrapper);
    }
}
