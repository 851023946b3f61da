/*
 * Opens ImageActivity when a comment thumbnail is tapped, sending the comment's full URL list as
 * "ImgArray" and the tapped image's index as "ImgPostion". The index comes from the clicked view's
 * tag, which CommentAdapter sets to an Integer. Any other tag would fail the cast.
 */
package net.velrotia.owner.adapter;

import android.content.Intent;
import android.view.View;

import java.util.List;

import net.velrotia.owner.ImageActivity;

class ImageClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final List imageUrls;


    ImageClickListener(CommentAdapter adapter, List imageUrls) {
        this.adapter = adapter;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onClick(View view) {
        //处理图片点击事件
        String[] ImgArray = (String[]) imageUrls.toArray(new String[imageUrls.size()]);
        Intent intent = new Intent(adapter.context, ImageActivity.class);
        intent.putExtra("ImgArray", ImgArray);
        intent.putExtra("ImgPostion",  ((Integer) view.getTag()).intValue());
        adapter.context.startActivity(intent);
    }
}
