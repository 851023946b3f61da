/*
 * Opens the order detail screen for a message when it is tapped. The message's params string is
 * parsed as a JSON object, and its "id" value is passed as the orderId extra.
 */
package net.velrotia.owner.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import net.velrotia.owner.OrderDetailActivity;
import net.velrotia.owner.push.dao.MessageEntity;

import org.json.JSONException;
import org.json.JSONObject;

class MessageOrderClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final MessageEntity entity;

    MessageOrderClickListener(MessageAdapter adapter, MessageEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        String params = entity.getParams();
        // Null or empty params make the tap do nothing.
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                // getString coerces numbers, so params {"id":42} give the string "42" as orderId.
                String id = jsonObject.getString("id");

                Intent intent = new Intent(adapter.context, OrderDetailActivity.class);
                intent.putExtra("orderId", id);
                adapter.context.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
