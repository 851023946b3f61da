/*
 * Opens ImageActivity when an item in a forum question's image grid is tapped. It passes all of
 * that question's image URLs as "ImgArray" and the tapped grid position as "ImgPostion". The URL
 * list is read from the question's images adapter at click time, so it reflects that adapter's
 * current contents. The context used to start the screen comes from the owning
 * ForumDynamicAdapter.
 */
package net.velrotia.owner.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.velrotia.owner.ImageActivity;
import net.velrotia.owner.data.vo.ForumDynamicVO;

class ForumImageClickListener implements AdapterView.OnItemClickListener {

    final ForumDynamicAdapter adapter;
    final ForumDynamicVO.DataEntity.QuestionsEntity question;


    ForumImageClickListener(ForumDynamicAdapter forumDynamicAdapter, ForumDynamicVO.DataEntity.QuestionsEntity question) {
        adapter = forumDynamicAdapter;
        this.question = question;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //处理图片点击事件
        ForumDynamicImagesAdapter dynamicImagesAdapter = question.getDynamicImagesAdapter();
        String[] ImgArray = dynamicImagesAdapter.getImageUrls().toArray(new String[dynamicImagesAdapter.getImageUrls().size()]);
        Intent intent = new Intent(adapter.context, ImageActivity.class);
        intent.putExtra("ImgArray", ImgArray);
        intent.putExtra("ImgPostion",  position);
        adapter.context.startActivity(intent);
    }
}
