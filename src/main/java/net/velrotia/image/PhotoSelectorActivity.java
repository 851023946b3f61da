/*
 * Lets the user pick photos from the device's MediaStore, browsing either all images or one album
 * (bucket), and returns the chosen file paths. Loading runs through Rx chains that subscribe on
 * the io scheduler and deliver on the main thread. The public query methods read the MediaStore
 * rows for the album list and the photo grid. The selectedPaths list is the shared selection
 * state: the queries use it to pre-mark items, toggleImageSelection edits it and updates the
 * finish button, and the finish click returns it under the data key.
 */
package net.velrotia.image;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.ImageColumns;
import android.provider.MediaStore.Images.Media;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;
import net.velrotia.owner.R;
import net.velrotia.image.adapter.AlbumListAdapter;
import net.velrotia.image.adapter.PhotoGridAdapter;
import net.velrotia.image.model.AlbumItem;
import net.velrotia.image.model.ImageItem;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhotoSelectorActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {

    private GridView photoGridView;
    private ListView albumListView;
    private TextView albumNameText;
    /**
     * The album list panel. The album header shows or hides it, and choosing an album hides it
     * again.
     */
    private RelativeLayout albumLayout;
    private Button finishButton;
    AlbumListAdapter albumAdapter;
    PhotoGridAdapter photoAdapter;
    /**
     * Holds file paths in the order they were selected; toggleImageSelection keeps each path at
     * most once.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    int maxImageCount; // 最多可以选择的图片数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagepicker_photoselector);
        Timber.tag(PhotoSelectorActivity.class.getSimpleName());
        initViews();
        loadAlbums();
        loadAllImages();

        // Defaults to 1 when the caller passes no MAX_IMAGE_COUNT extra. It is read after the
        // loads are scheduled; their results are delivered later on the main thread.
        maxImageCount = getIntent().getIntExtra("MAX_IMAGE_COUNT", 1);
    }


    private void initViews() {
        // 初始化相册图片GridView
        photoGridView = (GridView) findViewById(R.id.photos_gv);
        photoAdapter = new PhotoGridAdapter(this, new ArrayList<ImageItem>());
        photoGridView.setAdapter(photoAdapter);
        photoGridView.setOnItemClickListener(new PhotoItemClickListener(this));

        // 相册列表
        albumListView = (ListView) findViewById(R.id.album_lv);
        albumAdapter = new AlbumListAdapter(this, new ArrayList<AlbumItem>());
        albumListView.setAdapter(albumAdapter);
        albumListView.setOnItemClickListener(new AlbumItemClickListener(PhotoSelectorActivity.this));

        finishButton = (Button) findViewById(R.id.finish_btn);

        albumNameText = (TextView) findViewById(R.id.album_name_tv);
        albumLayout = (RelativeLayout) findViewById(R.id.umeng_comm_layout_album_ar);

        findViewById(R.id.album_name_rl).setOnClickListener(this);
        findViewById(R.id.backBtn).setOnClickListener(this);
        findViewById(R.id.finish_btn).setOnClickListener(this);
    }

    /**
     * Position 0 is the recent-photos entry that queryAlbums adds first. Selecting it shows every
     * image again instead of filtering by bucket name.
     */
    final void onAlbumSelected(View view, int position) {
        // The album panel closes first, and the header shows the chosen album's name before its
        // images arrive.
        albumLayout.setVisibility(View.GONE);

        AlbumItem folder = albumAdapter.getItem(position);
        albumNameText.setText(folder.getName());
        if (position == 0) {
            loadAllImages();
        } else {
            loadImagesOfAlbum(folder.getName());
        }

        albumAdapter.setSelectedIndex(position);
    }


    private void loadAlbums() {
        // Each call builds and subscribes a new chain, so results from several loads reach the
        // main thread as each one finishes.
        Observable.create(new LoadAlbumsOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AlbumsLoadedAction(this));
    }

    private void loadImagesOfAlbum(String albumName) {
        Observable.create(new LoadImagesByAlbumOnSubscribe(this, albumName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImagesByAlbumLoadedAction(PhotoSelectorActivity.this));
    }

    private void loadAllImages() {
        Observable.create(new LoadAllImagesOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AllImagesLoadedAction(PhotoSelectorActivity.this));
    }

    public List<AlbumItem> queryAlbums() {
        Cursor cursor = null;
        ArrayList<AlbumItem> albumsList = new ArrayList<>();
        try {
            // No sort order is given, so the backward walk follows whatever row order the provider
            // returns.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.ImageColumns.DATA,
                            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                            MediaStore.Images.Media.SIZE},
                    null, null, null);
            HashMap<String, AlbumItem> albumsMap = new HashMap<>();
            String albumName;

            // moveToNext doubles as an emptiness check: a null cursor or no rows gives an empty
            // list with no recent-photos entry.
            if (cursor == null || !cursor.moveToNext()) {
                return albumsList;
            }
            cursor.moveToLast();

            String albumName0 = getResources().getString(R.string.img_recent_photos);
            // The recent-photos entry starts at count 0 and takes the last row's path as its
            // cover, even if that image is later skipped as too small.
            AlbumItem album = new AlbumItem(albumName0, 0, cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)), true);
            albumsList.add(album);
            // Inside a do-while, continue still evaluates moveToPrevious, so skipped rows advance
            // the cursor too. Only images over 10240 bytes are counted; one of exactly 10240 bytes
            // is skipped.
            do {
                int size = cursor.getInt(cursor.getColumnIndex(Media.SIZE));
                if (size <= 10 * 1024) { // 太小的图片不处理
                    continue;
                }
                album.increaseCount();

                albumName = cursor.getString(cursor.getColumnIndex(ImageColumns.BUCKET_DISPLAY_NAME));
                // Each bucket name gets one AlbumItem. The first qualifying row met while walking
                // backwards creates it with count 1 and becomes its cover, and later rows only
                // raise its count. Example: rows X 50 KB, X 5 KB, Y 20 KB are walked as Y, X 5 KB,
                // X 50 KB, giving recent 2, then Y 1, then X 1.
                if (albumsMap.keySet().contains(albumName)) {
                    albumsMap.get(albumName).increaseCount();
                    continue;
                }
                AlbumItem newAlbum = new AlbumItem(albumName, 1, cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
                albumsMap.put(albumName, newAlbum);
                albumsList.add(newAlbum);
            } while (cursor.moveToPrevious());
            Timber.d("The album count:%d", albumsList.size());
        } catch (Exception e) {
            Timber.e(e, "");
        } finally {
            closeCursor(cursor);
        }
        return albumsList;
    }

    public List<ImageItem> queryImagesInAlbum(String albumName) {
        Cursor cursor = null;
        try {
            // Ascending DATE_ADDED order combined with the backward walk gives the newest images
            // first.
            cursor = getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
                    new String[]{ImageColumns.BUCKET_DISPLAY_NAME,  // 1
                            MediaStore.Images.Media.DATA, //2
                            Media.DATE_ADDED,//3
                            Media.SIZE},//4
                    ImageColumns.BUCKET_DISPLAY_NAME + " = ?", new String[]{albumName},
                    Media.DATE_ADDED);

            if (cursor == null || !cursor.moveToNext()) {
                return new ArrayList<>();
            }

            ArrayList<ImageItem> images = new ArrayList<>();
            cursor.moveToLast();

            do {
                long size = cursor.getLong(cursor.getColumnIndex(Media.SIZE));
                if (size <= 10 * 1024) { // 太小的图片不处理
                    continue;
                }
                ImageItem imageItem = new ImageItem();
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                imageItem.setPath(path);
                // An image is pre-marked as selected when its path is already in selectedPaths, so
                // choices survive switching albums.
                if (!selectedPaths.isEmpty()) {
                    for (String selectedPath : selectedPaths) {
                        if (TextUtils.equals(selectedPath, path)) {
                            imageItem.setSelected(true);
                            break;
                        }
                    }
                }
                images.add(imageItem);
            } while (cursor.moveToPrevious());
            Timber.d("the image count:%d", images.size());
            return images;
        } catch (Exception e) {
            Timber.e(e, "");
        } finally {
            closeCursor(cursor);
        }
        return new ArrayList<>();
    }

    /**
     * Same backward walk and size filter as queryImagesInAlbum, but with no bucket filter.
     */
    public List<ImageItem> queryAllImages() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, //1
                            Media.DATE_ADDED, //2
                            Media.SIZE},
                    null, null,
                    Media.DATE_ADDED);

            if (cursor == null || !cursor.moveToNext()) {
                return new ArrayList<>();
            }

            ArrayList<ImageItem> images = new ArrayList<>();
            cursor.moveToLast(); // 从最后一行开始遍历

            do {
                long size = cursor.getLong(cursor.getColumnIndex(Media.SIZE));
                if (size <= 10 * 1024) { // 太小的图片不处理
                    continue;
                }
                ImageItem imageItem = new ImageItem();
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                imageItem.setPath(path);
                if (!selectedPaths.isEmpty()) {
                    for (String selectedPath : selectedPaths) {
                        if (TextUtils.equals(selectedPath, path)) {
                            imageItem.setSelected(true);
                            break;
                        }
                    }
                }
                images.add(imageItem);
            } while (cursor.moveToPrevious()); // 向前移动遍历
            Timber.d("the image count:%d", images.size());
            return images;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return new ArrayList<>();
    }


    /**
     * Null and already closed cursors are skipped, and a failure while closing is only printed, so
     * it never escapes the finally blocks.
     */
    private static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The album header toggles the album panel between visible and gone.
        if (id == R.id.album_name_rl) {
            if (albumLayout.getVisibility() == View.VISIBLE) {
                albumLayout.setVisibility(View.GONE);
            } else {
                albumLayout.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.backBtn) {
            finish();
        } else if (id == R.id.finish_btn) {
            // Finishing with no selection only shows a toast and keeps the screen open; otherwise
            // the paths go back under the data key with RESULT_OK.
            if (selectedPaths.isEmpty()) {
                Toast.makeText(PhotoSelectorActivity.this, R.string.no_selected,
                        Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("data", selectedPaths);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * 更新底部按钮的文字
     */
    public void toggleImageSelection(ImageItem imageItem) {
        // Reads the item's current selected flag. When it is set, the path is added unless an
        // equal one is already present; when it is cleared, the first equal path is removed.
        if (imageItem.isSelected()) {
            boolean existed = false;
            for (String path : selectedPaths) {
                if (TextUtils.equals(path, imageItem.getPath())) {
                    existed = true;
                    break;
                }
            }
            if(!existed) {
                selectedPaths.add(imageItem.getPath());
            }
            Timber.d("added path:%s", imageItem.getPath());
        } else {
            String toRemove = null;
            for (String path : selectedPaths) {
                if (TextUtils.equals(path, imageItem.getPath())) {
                    toRemove = path;
                    break;
                }
            }
            if (toRemove != null) {
                selectedPaths.remove(toRemove);
            Timber.d("deleted path:%s", toRemove);
            }
        }
        // The button shows the plain finish label when nothing is selected and appends the count
        // otherwise, so three paths show the label followed by (3).
        if (selectedPaths.isEmpty()) {
            finishButton.setText(R.string.img_finish);
        } else {
            String content = getResources().getString(R.string.img_finish) + "(" + selectedPaths.size() + ")";
            finishButton.setText(content);
        }
    }

}
