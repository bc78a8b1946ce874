package io.zenderen.zenderen.control;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cardentry.Marker;

/** The player's card area; it keeps the fragment that listens for presses on the card. */
public class PlayerCardLayout extends ConstraintLayout {
    public Marker cardPressListener;
    /** How far the player's info panel is open: 0 closed, 1 open. */
    public float progress;

    public PlayerCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCardPressListener(Marker listener) {
        cardPressListener = listener;
    }

    public float getProgress() {
        return progress;
    }
}
