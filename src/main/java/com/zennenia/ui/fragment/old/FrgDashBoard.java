package com.zennenia.ui.fragment.old;

import com.zennenia.ui.fragment.QuizFrg;

/**
 * Home of the old dashboard: the question strip of QuizFrg.
 */
public class FrgDashBoard extends QuizFrg {

    public static FrgDashBoard newInstense() {
        return new FrgDashBoard();
    }
}
