/*
 * Finishes SecondCommentActivity when its back view is clicked, closing the screen without setting
 * a result.
 */
package net.velrotia.owner;

import android.view.View;

class SecondCommentBackClickListener implements View.OnClickListener {
    
    final SecondCommentActivity activity;
    SecondCommentBackClickListener(SecondCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
