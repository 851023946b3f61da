/*
 * Robolectric tests of the shop album and its viewer, the single-image preview, the photo picker
 * and the crop screen, each built from the intent extras it reads. setUp registers MediaProvider
 * as the media store, so the picker's queries see only the rows photo() inserted for files it
 * wrote under external storage. MediaProvider keeps its rows in a static list that onCreate
 * empties. tinyPhoto edits the last row, so it must directly follow its own photo call.
 */
package net.velrotia.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.edmodo.cropper.CropImageView;

import net.velrotia.image.ImageCropActivity;
import net.velrotia.image.PhotoSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

/** Images: a shop's album and its viewer, the single image preview, the photo picker and the crop screen. */
@RunWith(RobolectricTestRunner.class)
public class ImagesTest {

    private static final String SHOP_IMAGE = "http://www.autoservice.example/upload/shop/1-1.jpg";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Screens.fresh();
        // setupContentProvider creates the provider and runs onCreate, which empties rows left
        // over from an earlier test; resolver calls on MediaStore.AUTHORITY then reach
        // MediaProvider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    @Test
    public void shopAlbumShowsItsPhotosAndOpensTheViewer() {
        // 与 ShopsDetailActivity 打开相册的 Intent 相同
        Intent intent = new Intent(app, AlbumActivity.class).putExtra("serviceShopId", "1");
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        Screens.waitForText(album, "相册");
        // The wait checks that the grid exists before counting, and it passes only once the shop's
        // two photos are in.
        Screens.waitUntil(() -> album.findViewById(R.id.gridview) != null
                && ((GridView) album.findViewById(R.id.gridview)).getCount() == 2);
        GridView grid = album.findViewById(R.id.gridview);
        // The album grid lays photos out in three columns.
        assertEquals(3, grid.getNumColumns());
        // Tapping the second photo opens the viewer on it, with a position label of 2/2; paging to
        // index 0 changes the label to 1/2.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        ImageActivity viewer = Screens.next(album, ImageActivity.class);
        Screens.waitForText(viewer, "2/2");
        ((ViewPager) viewer.findViewById(R.id.pager)).setCurrentItem(0);
        Screens.waitForText(viewer, "1/2");
        Screens.click(viewer, R.id.backBtn);
        assertTrue(viewer.isFinishing());
        Screens.click(album, R.id.backBtn);
        assertTrue(album.isFinishing());

        // Without their extras, both screens finish as soon as they are set up.
        assertTrue(Robolectric.buildActivity(AlbumActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(ImageActivity.class).setup().get().isFinishing());
    }

    @Test
    public void previewShowsTheImageAndATapCloses() {
        Intent intent = new Intent(app, PreviewImgActivity.class).putExtra("url", SHOP_IMAGE);
        PreviewImgActivity preview = Robolectric.buildActivity(PreviewImgActivity.class, intent).setup().get();
        ImageView image = preview.findViewById(R.id.image);
        // 服务端的图片为 48x48，占位图为 64x64
        Screens.waitUntil(() -> width(image.getDrawable()) == 48);
        // A tap anywhere on the root layout closes the preview, and the screen finishes at once
        // without a url.
        Screens.click(preview, R.id.layout);
        assertTrue(preview.isFinishing());
        assertTrue(Robolectric.buildActivity(PreviewImgActivity.class).setup().get().isFinishing());
    }

    @Test
    public void pickerListsAlbumsAndPhotosAndReturnsThePicked() throws Exception {
        // DATE_ADDED follows n, so Screenshots (2) is newer than Camera 1. Camera 3 is shrunk
        // below the picker's size floor and never listed, leaving two photos in all.
        photo("Camera", 1);
        String screenshot = photo("Screenshots", 2);
        tinyPhoto("Camera", 3);
        // 与 TechnicianDemandActivity 的相册选择相同：已有三张时最多再选一张
        Intent intent = new Intent(app, PhotoSelectorActivity.class).putExtra("MAX_IMAGE_COUNT", 4 - 3);
        PhotoSelectorActivity picker = Robolectric.buildActivity(PhotoSelectorActivity.class, intent).setup().get();
        GridView photos = (GridView) picker.findViewById(R.id.photos_gv);
        // The album list has three rows, a recent-photos entry and then one row per bucket.
        Screens.waitUntil(() -> photos.getCount() == 2);
        ListView albums = (ListView) picker.findViewById(R.id.album_lv);
        Screens.waitUntil(() -> albums.getCount() == 3);
        Screens.click(picker, R.id.album_name_rl);
        Screens.waitForText(picker, "Screenshots");
        // The joined texts give names and counts in row order: recent 2, Screenshots 1, Camera 1;
        // the tiny photo adds nothing to the Camera count.
        assertTrue(Screens.texts(picker).contains("最近照片\n2\nScreenshots\n1\nCamera\n1"));
        // Row 2 is Camera: its grid drops to the one counted photo and the header shows its name.
        albums.performItemClick(albums.getAdapter().getView(2, null, albums), 2, 2);
        Screens.waitUntil(() -> photos.getCount() == 1);
        assertEquals("Camera", ((TextView) picker.findViewById(R.id.album_name_tv)).getText().toString());

        // Finishing with nothing picked is refused with a toast, and the picker stays open.
        Screens.click(picker, R.id.finish_btn);
        assertEquals("请至少选择一张图片", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        // Back on row 0, picking the first photo shows a count of 1 on the finish button. Picking
        // the second is refused because MAX_IMAGE_COUNT is 1.
        albums.performItemClick(albums.getAdapter().getView(0, null, albums), 0, 0);
        Screens.waitUntil(() -> photos.getCount() == 2);
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        Screens.waitForText(picker, "完成(1)");
        photos.performItemClick(photos.getAdapter().getView(1, null, photos), 1, 1);
        assertEquals("图片数量已达上限", ShadowToast.getTextOfLatestToast());
        Screens.click(picker, R.id.finish_btn);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result is a one-element list holding the Screenshots path, so the first tile in the
        // recent list is the photo with the largest DATE_ADDED.
        assertEquals(java.util.Collections.singletonList(screenshot), shadowOf(picker).getResultIntent().getStringArrayListExtra("data"));
    }

    @Test
    public void cropSavesTheFramedPartOfThePhoto() throws Exception {
        String path = photo("Camera", 1);
        Intent intent = new Intent(app, ImageCropActivity.class).putExtra("IMAGE_PATH", path);
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, intent).setup().get();
        CropImageView cropView = crop.findViewById(R.id.crop_image_view);
        // The crop view shows the source at its full 120-pixel width.
        assertEquals(120, width(((ImageView) cropView.findViewById(R.id.ImageView_image)).getDrawable()));
        Screens.click(crop, R.id.crop_image_sure_btn);
        // Waits because finishing follows the save rather than the click itself.
        Screens.waitUntil(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        String saved = shadowOf(crop).getResultIntent().getStringExtra("IMAGE_PATH");
        // The saved copy goes under the app's cache directory with a name starting with crop.
        assertTrue(saved.startsWith(app.getCacheDir().getPath() + "/crop"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds fills only outWidth and outHeight, so the saved file's width is read
        // without decoding pixels; it must be between 1 and the source's 120.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved, size);
        assertTrue(size.outWidth > 0 && size.outWidth <= 120);

        assertTrue(Robolectric.buildActivity(ImageCropActivity.class).setup().get().isFinishing());
    }

    private static int width(Drawable drawable) {
        // Null and any non-bitmap drawable give -1, so a wait for a width keeps polling until a
        // real bitmap is set.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : -1;
    }

    /** The device's media store as the photo picker queries it: one row an image file. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static so that photo() and tinyPhoto() reach the rows without a provider instance; the
         * list is shared by every instance until onCreate clears it.
         */
        static final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            rows.clear();
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            List<ContentValues> found = new ArrayList<>();
            for (ContentValues row : rows) {
                // Any non-null selection filters by BUCKET_DISPLAY_NAME against selectionArgs[0]
                // only; the selection text itself is not read.
                if (selection == null || row.getAsString(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME).equals(selectionArgs[0])) {
                    found.add(row);
                }
            }
            if (sortOrder != null) {
                // sortOrder is used as a bare column name and rows are sorted ascending by its
                // long value.
                found.sort(Comparator.comparing(row -> row.getAsLong(sortOrder)));
            }
            // Columns follow the caller's projection, and a column a row lacks comes back as null.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : found) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // Ids are 1-based, counting inserts: the first row gets id 1.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Delete and update change no rows and report 0.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** A photo under 10 KB, which the picker leaves out. */
    static void tinyPhoto(String album, int n) throws Exception {
        File file = new File(photo(album, n));
        // Overwrites the 120x120 file that photo() wrote with an 8x8 black PNG. The size column of
        // the last inserted row, the one photo() just added, is then set to the new length so the
        // picker sees the small size.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        MediaProvider.rows.get(MediaProvider.rows.size() - 1).put(MediaStore.Images.Media.SIZE, file.length());
    }

    /** A photo of 120x120 noise pixels in the album's folder, registered in the media store as a camera app does. */
    static String photo(String album, int n) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/" + album);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + n + ".png");
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        // Seeding with n makes each photo's pixels repeatable and distinct per n. Noise keeps the
        // PNG from compressing small, so it stays above the picker's size floor.
        Random random = new Random(n);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 120; y++) {
                image.setRGB(x, y, random.nextInt(0xffffff));
            }
        }
        ImageIO.write(image, "png", file);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, album);
        values.put(MediaStore.Images.Media.SIZE, file.length());
        // DATE_ADDED is n, so a larger n counts as added later.
        values.put(MediaStore.Images.Media.DATE_ADDED, (long) n);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getPath();
    }
}
