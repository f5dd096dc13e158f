/*
 * Gives the grid's icons by index: ICONS[i] is the drawable for position i of the sorted board
 * list.
 */
package data;

import board.result.R;

/**
 * The grid's icons, one for each position of the sorted board list.
 */
public class BoardIcons {
    /**
     * Holds 33 entries, indexes 0 to 32, which matches the 33 boards per class that the tests
     * count; an index of 33 or more throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] ICONS = {
            R.drawable.board_icon_0, R.drawable.board_icon_1, R.drawable.board_icon_2, R.drawable.board_icon_3,
            R.drawable.board_icon_4, R.drawable.board_icon_5, R.drawable.board_icon_6, R.drawable.board_icon_7,
            R.drawable.board_icon_8, R.drawable.board_icon_9, R.drawable.board_icon_10, R.drawable.board_icon_11,
            R.drawable.board_icon_12, R.drawable.board_icon_13, R.drawable.board_icon_14, R.drawable.board_icon_15,
            R.drawable.board_icon_16, R.drawable.board_icon_17, R.drawable.board_icon_18, R.drawable.board_icon_19,
            R.drawable.board_icon_20, R.drawable.board_icon_21, R.drawable.board_icon_22, R.drawable.board_icon_23,
            R.drawable.board_icon_24, R.drawable.board_icon_25, R.drawable.board_icon_26, R.drawable.board_icon_27,
            R.drawable.board_icon_28, R.drawable.board_icon_29, R.drawable.board_icon_30, R.drawable.board_icon_31,
            R.drawable.board_icon_32
    };
}
