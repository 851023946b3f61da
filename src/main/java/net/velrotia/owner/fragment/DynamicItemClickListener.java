/*
 * Opens the post detail screen for a tapped row of the dynamic list and passes the row's id in the
 * "postId" extra.
 */
package net.velrotia.owner.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.velrotia.owner.PostDetailActivity;
import net.velrotia.owner.data.vo.ForumDynamicVO;

class DynamicItemClickListener implements AdapterView.OnItemClickListener {
  final DynamicFragment fragment;

  DynamicItemClickListener(DynamicFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The cast assumes the list adapter holds QuestionsEntity items; any other item type throws
    // ClassCastException here.
    ForumDynamicVO.DataEntity.QuestionsEntity entity = (ForumDynamicVO.DataEntity.QuestionsEntity) parent.getItemAtPosition(position);
    Intent intent = new Intent(fragment.getActivity(), PostDetailActivity.class);
    intent.putExtra("postId", entity.getId());
    // Launched through the fragment, with the fragment's host activity as the Intent context.
    fragment.startActivity(intent);
  }
}
