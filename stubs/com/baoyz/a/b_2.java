// Stand-in for the action sheet library's listener (com.baoyz.actionsheet.ActionSheet.ActionSheetListener,
// obfuscated as com.baoyz.a): told which of the other buttons was chosen.
package com.baoyz.a;

public interface b_2 {
    /** index: 0.. for the other buttons, in the order they were given. */
    void a(a_2 sheet, int index);
}
