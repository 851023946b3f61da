/*
 * Shows one service demand. It reads the demand id from the launching intent, binds the views,
 * then fetches the demand detail on an RxJava IO thread and fills the vehicle, address, time and
 * description fields on the main thread. A thrown request error shows a toast, while a non-zero
 * result code leaves the fields empty with no message. Tapping the audio row toggles MediaPlayer
 * playback of audioUrl together with a frame animation on the audio icon. The back button finishes
 * the activity.
 */
package net.velrotia.owner;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

import net.velrotia.owner.adapter.ImageGridAdapter;
import net.velrotia.owner.api.ApiClient;
import net.velrotia.owner.bean.DemandEntity;
import net.velrotia.owner.bean.ImageEntity;
import net.velrotia.owner.widgets.ExpandableHeightGridView;

import rx.schedulers.Schedulers;

/**
 * 需求详情
 */
public class TechnicianDemandDetailActivity extends BaseActivity {
    /**
     * Taken from the "demandId" intent extra, so it is null when the launcher did not set it; it
     * is passed to getDemandDetail as is.
     */
    private String demandId;

    private TextView titleView;

    TextView vehicleView;
    TextView addrView;
    TextView timeView;
    TextView descView;
    ImageView audioIcon;
    TextView audioTimeView;
    LinearLayout audioLayout;

    private ExpandableHeightGridView imageGrid;
    ImageGridAdapter imageAdapter;

    /**
     * Created on the first toggleAudio call that gets past the empty-URL check and reused for
     * every later play.
     */
    private MediaPlayer mediaPlayer;

    /**
     * The demand detail (DemandEntity) carries no voice note, so this stays null and toggleAudio
     * returns early; the audio row is hidden in the layout.
     */
    String audioUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        demandId = getIntent().getStringExtra("demandId");

        setContentView(R.layout.activity_technician_demand_detail);

        // Views must be bound before the request starts, because the success callback writes to
        // vehicleView and the other text fields.
        initViews();

        // The network call runs on the IO scheduler and both callbacks on the Android main thread,
        // so the setText calls below touch views from the UI thread.
        ApiClient.getInstance(getApplicationContext()).getService().getDemandDetail(demandId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only result code 0 counts as success. Any other code is dropped silently,
                    // unlike a thrown error, which shows the toast below.
                    if(response.getResultCode() == 0){
                        DemandEntity demandEntity = response.getData();
                        vehicleView.setText(demandEntity.vehicleName);
                        addrView.setText(demandEntity.address);
                        timeView.setText(demandEntity.serviceTime);
                        descView.setText(demandEntity.desInfo);
                        loadDemand();
                    }
                }, throwable -> {
                    Toast.makeText(TechnicianDemandDetailActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                });

    }

    final void loadDemand(){
        rx.Observable.create(subscriber -> subscriber.onCompleted())
          .subscribeOn(Schedulers.io())
          .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(demand -> {
          }, throwable -> {
          });
    }

    private void initViews() {
        this.titleView = (TextView) findViewById(R.id.titleTV);
        this.vehicleView = (TextView)findViewById(R.id.vehicle_tv);
        this.addrView = (TextView)findViewById(R.id.addr_tv);
        this.timeView = (TextView)findViewById(R.id.time_tv);
        this.descView = (TextView)findViewById(R.id.desc_tv);
        this.audioIcon = (ImageView)findViewById(R.id.audio_iv);
        this.audioTimeView = (TextView)findViewById(R.id.audio_time_tv);
        this.audioLayout = (LinearLayout)findViewById(R.id.audioRecordLL);

        imageGrid = (ExpandableHeightGridView) findViewById(R.id.image_gv);
        // The grid starts with an empty list, and nothing in this class adds items, so it shows no
        // images.
        imageAdapter = new ImageGridAdapter(this,new ArrayList<ImageEntity>());
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> imageGridView, View view, int position, long id) {
            }

        });

        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                finish();
            }
        });
        titleView.setText(R.string.demand_detail);

        // The whole audio row is the click target, not just the icon.
        audioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAudio();
            }
        });
    }


    final void toggleAudio(){
        // A null or empty URL makes the tap a no-op, before any MediaPlayer is created.
        if(TextUtils.isEmpty(audioUrl)){
            return;
        }
        if(mediaPlayer == null){
            mediaPlayer = new MediaPlayer();
        }
        // A second tap while playing stops both playback and the animation, and resets the icon to
        // the static img_play_audio_3 frame.
        if(mediaPlayer.isPlaying()){
            // The cast holds because the play branch below put the animation drawable on audioIcon
            // before starting playback.
            AnimationDrawable ad = (AnimationDrawable)(audioIcon.getDrawable());
            ad.stop();
            audioIcon.setImageResource(R.drawable.img_play_audio_3);
            mediaPlayer.stop();
        } else{
            try {
                audioIcon.setImageResource(R.drawable.btn_play_audio_animation);
                AnimationDrawable ad = (AnimationDrawable)(audioIcon.getDrawable());
                ad.start();
                // reset() returns the player to the idle state, so setDataSource is allowed again
                // after an earlier stop() or completion.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(audioUrl);
                // prepare() is synchronous and blocks the calling thread, here the main thread,
                // until the source is ready.
                mediaPlayer.prepare();
                mediaPlayer.start();
                // The listeners are set after start() on every play, and each call replaces the
                // previous listener on the same player.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        AnimationDrawable ad = (AnimationDrawable)(audioIcon.getDrawable());
                        ad.stop();
                        audioIcon.setImageResource(R.drawable.img_play_audio_3);
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        AnimationDrawable ad = (AnimationDrawable)(audioIcon.getDrawable());
                        ad.stop();
                        audioIcon.setImageResource(R.drawable.img_play_audio_3);
                        // Returning false tells MediaPlayer the error was not handled, so it then
                        // also calls the completion listener.
                        return false;
                    }
                });
            } catch (IOException e) {
                // An IOException from setDataSource or prepare is only printed to the stack trace.
                e.printStackTrace();
            }
        }

    }
}
