/*
 * Binds a list of Chat records to list rows for a chat screen, choosing one of two layouts by
 * whether a message came from the other party or from the local user. Callers append or prepend
 * records through the add methods, which change the list handed to the constructor and then
 * refresh the view. Each bound row shows a time, an avatar whose tap opens a profile screen, and
 * one content area picked by the record's type: text, image or audio. One MediaPlayer is shared by
 * every row, and the Audio helper records which row last started playing so its icon animation can
 * be stopped. Failed messages from the local user show a retry icon that reports back through
 * OnRetryListener.
 */
package net.velrotia.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

import net.velrotia.owner.common.CircleBitmapDisplayer;
import net.velrotia.owner.dao.Chat;
import net.velrotia.owner.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatAdapter extends BaseAdapter {
    static final Logger LOGGER = LoggerFactory.getLogger(ChatAdapter.class.getSimpleName());
    /**
     * These are the values getItemViewType returns; they must stay 0 and 1 because the adapter
     * declares two view types, and ListView expects type values from 0 to count minus 1.
     */
    public static final int CHAT_ONESELF = 0;// 自己
    public static final int CHAT_OTHERS = 1;// 他人
    int mMaxImageWidth;
    int mMaxImageHeight;
    Context mContext;
    private List<Chat> mChatList;
    private LayoutInflater mInflater;
    /**
     * A single player is shared by every Audio in this adapter, so loading one clip replaces
     * whatever was loaded before.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * This is the Audio that last started playback; play() uses it to stop the animation on the
     * right row when playback is interrupted.
     */
    private Audio mPlayingAudio;
    private ImageLoader mImageLoader;
    private DisplayImageOptions mOthersImageOptions;
    private DisplayImageOptions mOneselfImageOptions;
    private DisplayImageOptions mImageOptions;
    /**
     * These fixed pixel bounds size loaded chat images in getView's loading listener.
     */
    private static final int MAX_IMAGE_WIDTH = 360;
    private static final int MAX_IMAGE_HEIGHT = 480;
    /**
     * This listener is optional; retry taps are ignored while it is null.
     */
    OnRetryListener mOnRetryListener;

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        mOnRetryListener = onRetryListener;
    }

    /**
     * The list is kept by reference, so every later add call also changes the caller's list.
     */
    public ChatAdapter(Context context, List<Chat> dataList) {
        mContext = context;
        mChatList = dataList;
        mInflater = LayoutInflater.from(mContext);
        initImageLoader();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // The player is created once here and reused by every Audio for the adapter's whole
        // lifetime.
        mMediaPlayer = new MediaPlayer();
        // The 360 px width bound is scaled against a 720 px reference screen: a 1080 px screen
        // gives 1080 * 360 / 720 = 540. The multiply comes before the divide so integer math does
        // not truncate the ratio to zero.
        mMaxImageWidth = screenWidth * MAX_IMAGE_WIDTH / 720;//屏幕宽度以720为基准
        mMaxImageHeight = screenHeight * MAX_IMAGE_HEIGHT / 1280;//屏幕高度以1280为基准
        LOGGER.info("screenWidth:" + screenWidth + ",screenHeight:" + screenHeight);
    }

    public void addItem(Chat chat) {
        mChatList.add(chat);
        notifyDataSetChanged();
    }

    public void addList(List<Chat> chatList) {
        mChatList.addAll(chatList);
        notifyDataSetChanged();
    }

    /**
     * Prepends by building the combined order in the argument and copying it back, so mChatList
     * keeps its identity. With current [c, d] and argument [a, b], both lists end as [a, b, c, d],
     * so the argument is modified too.
     */
    public void addPrefixList(List<Chat> chatList) {
        chatList.addAll(mChatList);
        mChatList.clear();
        mChatList.addAll(chatList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mChatList.size();
    }

    @Override
    public Chat getItem(int position) {
        return mChatList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so after addPrefixList the same id names a different record.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        Chat chat = getItem(position);
        return chat.getOthers() ? CHAT_OTHERS : CHAT_ONESELF;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        ViewHolder holder;
        // ListView hands back only a recycled view of the same view type, so a non-null
        // convertView already has the matching layout and a ViewHolder tag.
        if (convertView == null) {
            if (viewType == CHAT_OTHERS) {
                convertView = mInflater.inflate(R.layout.layout_chat_others, parent, false);
            }
            else {
                convertView = mInflater.inflate(R.layout.layout_chat_oneself, parent, false);
            }
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        Chat chat = getItem(position);
        String time = chat.getTime();
        if (!TextUtils.isEmpty(time)) {
            // The time is stored as epoch milliseconds in a string, and a non-numeric value makes
            // Long.valueOf throw. A null or empty time clears the field, because a recycled row
            // still shows its previous text.
            String timeString = DateFormat.format("yyyy-MM-dd kk:mm", Long.valueOf(time)).toString();
            holder.mTimeTV.setText(timeString);
        }
        else {
            holder.mTimeTV.setText(null);
        }
        if (viewType == CHAT_OTHERS) {
            mImageLoader.displayImage(chat.getOthersHeaderIcon(), holder.mHeaderIconIV, mOthersImageOptions);
            // The click handler reads this ID back from the tag and passes it as the shop ID to
            // the detail screen.
            holder.mHeaderIconIV.setTag(chat.getOthersID());
            holder.mHeaderIconIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String serviceShopId = (String) v.getTag();
                    startServiceShopsDetailActivity(serviceShopId);
                }
            });
            // Messages from others never show the failure marker.
            holder.mFailureIV.setVisibility(View.GONE);
        }
        else {
            mImageLoader.displayImage(chat.getOneselfHeaderIcon(), holder.mHeaderIconIV, mOneselfImageOptions);
            holder.mHeaderIconIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startUserInfoActivity();
                }
            });
            Integer status = chat.getStatus();
            // A null status counts as not failed; only STATUS_FAILURE shows the retry icon.
            if (status != null && status == ChatStatus.STATUS_FAILURE) {
                holder.mFailureIV.setVisibility(View.VISIBLE);
            }
            else {
                holder.mFailureIV.setVisibility(View.GONE);
            }
            // The record is stored on the icon's tag so a tap hands this row's Chat to the retry
            // listener.
            holder.mFailureIV.setTag(chat);
            holder.mFailureIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRetryListener != null) {
                        Chat chat = (Chat) v.getTag();
                        mOnRetryListener.onRetry(chat);
                    }
                }
            });
        }

        // Type codes are handled here as 0 for text, 1 for image and 2 for audio, and any other
        // code hides all four content areas. Every branch sets all four visibilities because a
        // recycled row keeps the visibility of its previous message.
        int type = chat.getType();
        if (type == 0) {
            holder.mText.setVisibility(View.VISIBLE);
            holder.mImageRL.setVisibility(View.GONE);
            holder.mAudioRL.setVisibility(View.GONE);
            holder.mServiceShopsLL.setVisibility(View.GONE);
            holder.mText.setText(chat.getText());
        }
        else if (type == 2) {
            holder.mText.setVisibility(View.GONE);
            holder.mImageRL.setVisibility(View.GONE);
            holder.mAudioRL.setVisibility(View.VISIBLE);
            holder.mServiceShopsLL.setVisibility(View.GONE);
            // Each bind makes a fresh Audio that captures this row's icon, file path and side. It
            // is stored on the tap target so play() runs against the current message.
            Audio audio = new Audio(holder.mAudioIV, chat.getPath(), chat.getOthers());
            holder.mAudioContentRL.setTag(audio);
            holder.mAudioContentRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Audio) v.getTag()).play();
                }
            });
            String audioTime = chat.getAudioTime();
            if (!TextUtils.isEmpty(audioTime)) {
                String text = mContext.getResources().getString(R.string.audio_time);
                // The duration string is parsed as a Float and passed into the audio_time format
                // string; a non-numeric value throws NumberFormatException.
                holder.mAudioTimeTV.setText(String.format(text, Float.valueOf(audioTime)));
            }
            else {
                holder.mAudioTimeTV.setText(null);
            }
        }
        else if (type == 1) {
            holder.mText.setVisibility(View.GONE);
            holder.mImageRL.setVisibility(View.VISIBLE);
            holder.mAudioRL.setVisibility(View.GONE);
            holder.mServiceShopsLL.setVisibility(View.GONE);
            String uri;
            if (!chat.getOthers()) {
                uri = "file://" + chat.getPath();
            }
            else {
                uri = chat.getPath();
            }
            // Once the bitmap loads, the view is resized to the bitmap's own size, capped to
            // 360x480 with the aspect ratio kept.
            mImageLoader.displayImage(uri, holder.mImage, mImageOptions, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    if (loadedImage != null) {
                        int actualWidth = loadedImage.getWidth();
                        int actualHeight = loadedImage.getHeight();
                        float actualScale = (float) actualWidth / actualHeight;
                        float standardScale = (float) MAX_IMAGE_WIDTH / MAX_IMAGE_HEIGHT;
                        // An image inside both bounds keeps its size. A 720x480 image has ratio
                        // 1.5, above 0.75, so it is fitted to width: height 480 * (360 / 720) =
                        // 240, width 360. A 400x1000 image has ratio 0.4, so it is fitted to
                        // height: width 480 / 1000 * 400 = 192, height 480.
                        if (actualHeight > MAX_IMAGE_HEIGHT || actualWidth > MAX_IMAGE_WIDTH) {
                            if (actualScale < standardScale) {// 按照最大高度算
                                actualWidth = (int) ((float) MAX_IMAGE_HEIGHT / actualHeight * actualWidth);
                                actualHeight = MAX_IMAGE_HEIGHT;
                            }
                            else if (actualScale > standardScale) {// 按照最大宽度算
                                actualHeight = (int) (actualHeight * ((float) MAX_IMAGE_WIDTH / actualWidth));
                                actualWidth = MAX_IMAGE_WIDTH;
                            }
                            else {// 按照标准算
                                actualHeight = MAX_IMAGE_HEIGHT;
                                actualWidth = MAX_IMAGE_WIDTH;
                            }
                        }
                        ((ImageView) view).setLayoutParams(new RelativeLayout.LayoutParams(actualWidth, actualHeight));
                        LOGGER.info("actualWidth:" + actualWidth + ",actualHeight:" + actualHeight + ",MaxImageWidth:" + mMaxImageWidth + ",MaxImageHeight" + mMaxImageHeight);
                    }
                }
            });
            holder.mImage.setTag(uri);
            holder.mImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                    String imageURL = (String) v.getTag();
                    intent.putExtra(ImagePreviewActivity.EXTRA_IMAGE_URL, imageURL);
                    mContext.startActivity(intent);
                }
            });
        }
        else if (type == 3) {
            holder.mText.setVisibility(View.GONE);
            holder.mImageRL.setVisibility(View.GONE);
            holder.mAudioRL.setVisibility(View.GONE);
            holder.mServiceShopsLL.setVisibility(View.GONE);
        }
        else if (type == 3) {
            holder.mText.setVisibility(View.GONE);
            holder.mImageRL.setVisibility(View.GONE);
            holder.mAudioRL.setVisibility(View.GONE);
            holder.mServiceShopsLL.setVisibility(View.VISIBLE);
        }
        else {
            holder.mText.setVisibility(View.GONE);
            holder.mImageRL.setVisibility(View.GONE);
            holder.mAudioRL.setVisibility(View.GONE);
            holder.mServiceShopsLL.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Looks up the screen class by name at run time; if that class cannot be loaded, the stack
     * trace is printed and no screen opens.
     */
    final void startServiceShopsDetailActivity(String serviceShopsID) {
        try {
            Class<?> c = Class.forName("net.velrotia.owner.ShopsDetailActivity");
            Intent intent = new Intent(mContext, c);

            intent.putExtra("serviceShopId", serviceShopsID);
            mContext.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same lookup by name as above and opens the owner info screen with no extras.
     */
    final void startUserInfoActivity() {
        try {
            Class<?> c = Class.forName("net.velrotia.owner.OwnerInfoActivity");
            Intent intent = new Intent(mContext, c);

            mContext.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initImageLoader() {
        mImageLoader = ImageLoader.getInstance();
        // Avatars use a circular displayer and a separate placeholder for each side. RGB_565 drops
        // alpha and uses two bytes per pixel instead of four, and all three option sets cache in
        // memory and on disk.
        mOneselfImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_header_oneself)
                .showImageForEmptyUri(R.drawable.img_header_oneself)
                .showImageOnFail(R.drawable.img_header_oneself)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new CircleBitmapDisplayer())
                .cacheInMemory(true).cacheOnDisk(true).build();
        mOthersImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_header_others)
                .showImageForEmptyUri(R.drawable.img_header_others)
                .showImageOnFail(R.drawable.img_header_others)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new CircleBitmapDisplayer())
                .cacheInMemory(true).cacheOnDisk(true).build();
        // Chat images get corners rounded by 6 px with a 1 px margin, and they are rotated
        // according to their EXIF orientation.
        mImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_chat_default)
                .showImageForEmptyUri(R.drawable.img_chat_default)
                .showImageOnFail(R.drawable.img_chat_default)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(6, 1))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true).cacheOnDisk(true).build();
    }

    /**
     * 聊天列表项视图
     */
    protected class ViewHolder {
        TextView mTimeTV;
        TextView mText;

        ImageView mHeaderIconIV;
        ImageView mFailureIV;

        RelativeLayout mAudioRL;
        RelativeLayout mAudioContentRL;
        TextView mAudioTimeTV;
        ImageView mAudioIV;

        RelativeLayout mImageRL;
        ImageView mImage;

        LinearLayout mServiceShopsLL;
        TextView mServiceShopsNameTV;
        TextView mServiceShopsAddrTV;
        TextView mPriceTV;
        TextView mServiceShopsListTV;
        LinearLayout mServiceShopsListLL;

        /**
         * Looks up each child view once per inflated row, so that rebinding a recycled row skips
         * repeated findViewById calls.
         */
        protected ViewHolder(View view) {
            mAudioRL = (RelativeLayout) view.findViewById(R.id.audioRL);
            mImageRL = (RelativeLayout) view.findViewById(R.id.imageRL);
            mServiceShopsLL = (LinearLayout) view.findViewById(R.id.serviceShopsLL);

            mTimeTV = (TextView) view.findViewById(R.id.timeTV);
            mText = (TextView) view.findViewById(R.id.text);

            mHeaderIconIV = (ImageView) view.findViewById(R.id.headerIconImg);
            mFailureIV = (ImageView) view.findViewById(R.id.failureIV);

            mImage = (ImageView) view.findViewById(R.id.image);

            mAudioTimeTV = (TextView) view.findViewById(R.id.audioTimeTV);
            mAudioIV = (ImageView) view.findViewById(R.id.audioIV);
            mAudioContentRL = (RelativeLayout) view.findViewById(R.id.audioContentRL);

            mServiceShopsNameTV = (TextView) view.findViewById(R.id.serviceShopsNameTV);
            mServiceShopsAddrTV = (TextView) view.findViewById(R.id.serviceShopsAddrTV);
            mPriceTV = (TextView) view.findViewById(R.id.priceTV);
            mServiceShopsListTV = (TextView) view.findViewById(R.id.serviceShopsListTV);
            mServiceShopsListLL = (LinearLayout) view.findViewById(R.id.serviceShopsListLL);
        }
    }

    /**
     * Receives the failed Chat when its retry icon is tapped.
     */
    public interface OnRetryListener {
        void onRetry(Chat chat);
    }

    /**
     * Ties one audio message to its row's icon and toggles playback on the adapter's shared
     * MediaPlayer.
     */
    protected class Audio {
        ImageView mAudioIV;
        boolean mOthers;
        private String mAudioPath;

        protected Audio(ImageView audioIV, String audioPath, boolean others) {
            mAudioIV = audioIV;
            mAudioPath = audioPath;
            mOthers = others;
        }

        /**
         * An empty path does nothing. A tap while anything is playing only stops playback and
         * restores the icon of the row that last started; a further tap is needed to start a clip.
         */
        final void play() {
            if (!TextUtils.isEmpty(mAudioPath)) {
                try {
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.stop();
                        // Falls back to this row when nothing has been recorded as playing.
                        Audio playing = mPlayingAudio != null ? mPlayingAudio : this;
                        ((AnimationDrawable) playing.mAudioIV.getDrawable()).stop();
                        if (!playing.mOthers) {
                            playing.mAudioIV.setImageResource(R.drawable.img_chat_oneselt_audio3);
                        }
                        else {
                            playing.mAudioIV.setImageResource(R.drawable.img_chat_others_audio3);
                        }
                    }
                    else {
                        // Swaps in the animated icon for this side before starting it; the cast
                        // relies on these resources being animation drawables.
                        if (!mOthers) {
                            mAudioIV.setImageResource(R.drawable.img_chat_oneself_audio);
                        }
                        else {
                            mAudioIV.setImageResource(R.drawable.img_chat_others_audio);
                        }
                        ((AnimationDrawable) mAudioIV.getDrawable()).start();
                        // Both listeners restore this row's static icon. Returning false from
                        // onError also makes the player call the completion listener.
                        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                ((AnimationDrawable) mAudioIV.getDrawable()).stop();
                                if (!mOthers) {
                                    mAudioIV.setImageResource(R.drawable.img_chat_oneselt_audio3);
                                }
                                else {
                                    mAudioIV.setImageResource(R.drawable.img_chat_others_audio3);
                                }
                            }
                        });
                        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                ((AnimationDrawable) mAudioIV.getDrawable()).stop();
                                if (!mOthers) {
                                    mAudioIV.setImageResource(R.drawable.img_chat_oneselt_audio3);
                                }
                                else {
                                    mAudioIV.setImageResource(R.drawable.img_chat_others_audio3);
                                }
                                return false;
                            }
                        });
                        // reset() returns the shared player to idle so a new data source can be
                        // set, and prepare() loads synchronously on the calling thread before
                        // start().
                        mPlayingAudio = this;
                        mMediaPlayer.reset();
                        mMediaPlayer.setDataSource(mAudioPath);
                        mMediaPlayer.prepare();
                        mMediaPlayer.start();
                    }
                } catch (Exception e) {
                    // Any failure, such as a bad path, leaves the icon in its static form. The
                    // instanceof check guards the cast because the icon may still hold a static
                    // image.
                    e.printStackTrace();
                    if (mAudioIV.getDrawable() instanceof AnimationDrawable) {
                        ((AnimationDrawable) mAudioIV.getDrawable()).stop();
                    }
                    if (!mOthers) {
                        mAudioIV.setImageResource(R.drawable.img_chat_oneselt_audio3);
                    }
                    else {
                        mAudioIV.setImageResource(R.drawable.img_chat_others_audio3);
                    }
                }
            }
        }

    }
}
