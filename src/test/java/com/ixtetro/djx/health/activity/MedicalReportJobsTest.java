package com.ixtetro.djx.health.activity;

import static com.ixtetro.djx.health.activity.H5Links.api;
import static com.ixtetro.djx.health.activity.H5Links.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.Images.Media;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtetro.djx.health.BackendLogin;
import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.photo.AlbumPickActivity;
import com.ixtetro.djx.health.activity.photo.PhotoPickActivity;
import com.ixtetro.djx.health.activity.photo.PhotoSourcePickActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import javax.imageio.ImageIO;

import cc.shinichi.library.ImagePreviewActivity;
import standin.device.DeviceStack;
import standin.server.BackendServer;

/**
 * The yearly report status and its analysis and the report photos by year, from the H5 link
 * appdjxhealth://actionMedicalReport; photos come from the phone's gallery through the pickers.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicalReportJobsTest {
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    private BackendServer server;
    private MedicalReportActivity report;

    /** The phone's image store: the photos in the test's folder, in one album. */
    public static class Gallery extends ContentProvider {
        static final ArrayList<File> photos = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < photos.size(); i++) {
                MatrixCursor.RowBuilder row = cursor.newRow();
                for (String column : projection) {
                    row.add(Media._ID.equals(column) ? String.valueOf(i + 1) : Media.DATA.equals(column) ? photos.get(i).getPath()
                            : Media.BUCKET_ID.equals(column) ? "1" : "Camera");
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = BackendLogin.start();
        Gallery.photos.clear();
        for (int i = 0; i < 2; i++) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report" + i + ".png");
            ImageIO.write(new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "png", photo);
            Gallery.photos.add(photo);
        }
        Robolectric.buildContentProvider(Gallery.class).create("media");
    }

    @After
    public void tearDown() {
        DeviceStack.reset();
        BackendLogin.stop(server);
    }

    private void openReport() {
        WebViewActivity home = H5Links.home();
        H5Links.click(home, "appdjxhealth://actionMedicalReport");
        report = H5Links.open(MedicalReportActivity.class, H5Links.next(home));
    }

    private MedicalReportListActivity openList() {
        report.findViewById(R.id.iv_upload).performClick();
        return H5Links.open(MedicalReportListActivity.class, H5Links.next(report));
    }

    /** A report of the year with n photos, as uploaded from another phone. */
    private void storedReport(int n) throws Exception {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < n; i++) {
            String reply = api(server, "/files/v1/upload/examination-file", "{\"file\":\"iVBORw0KGgo=\"}");
            ids.append(i == 0 ? "" : ",").append(reply.replaceAll(".*\"id\":\"(F\\d+)\".*", "$1"));
        }
        api(server, "/monitor/v1/save/report", "{\"year\":\"" + YEAR + "\",\"fileId\":\"" + ids + "\"}");
    }

    private static void choose(Dialog listDialog, int position) {
        ListView years = listDialog.findViewById(R.id.list_view);
        years.performItemClick(null, position, position);
        H5Links.idle();
    }

    private static void clickText(Activity activity, int text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    /** Hands a finished picker's result back to the screen that started it. */
    private static void returnResult(Activity parent, Intent started, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void requestsTheAnalysisOfTheYearsReportAndShowsIt() throws Exception {
        storedReport(1);
        openReport();
        waitFor(() -> shown(report, R.id.rl_report_to_analysis));
        assertEquals(report.getString(R.string.uploaded_sync), ((TextView) report.findViewById(R.id.tv_sync_status)).getText().toString());

        report.findViewById(R.id.tv_to_analysis_report).performClick();
        waitFor(() -> shown(report, R.id.rl_report_in_analysis));

        server.data().addProperty("analysisSeconds", 0);
        report.findViewById(R.id.tv_year).performClick();
        choose(ShadowDialog.getLatestDialog(), 0);
        waitFor(() -> shown(report, R.id.scrollView));
        assertEquals("86", ((TextView) report.findViewById(R.id.tv_report_score)).getText().toString());
        assertEquals(2, ((ListView) report.findViewById(R.id.ltv_abnormal)).getAdapter().getCount());

        report.findViewById(R.id.tv_year).performClick();
        choose(ShadowDialog.getLatestDialog(), 1);
        waitFor(() -> shown(report, R.id.rl_report_to_upload));
        assertEquals(String.valueOf(YEAR - 1), ((TextView) report.findViewById(R.id.tv_year)).getText().toString());
        assertEquals(report.getString(R.string.not_sync), ((TextView) report.findViewById(R.id.tv_sync_status)).getText().toString());
    }

    @Test
    public void uploadsPhotosFromTheGalleryAsTheYearsReportAndPreviewsThem() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        openReport();
        MedicalReportListActivity list = openList();
        ListView years = list.findViewById(R.id.list);
        assertEquals(View.GONE, years.getVisibility());

        list.findViewById(R.id.tv_add).performClick();
        Dialog upload = ShadowDialog.getLatestDialog();
        upload.findViewById(R.id.btn_confirm).performClick();
        assertEquals(list.getString(R.string.select_report_year), ShadowToast.getTextOfLatestToast());
        upload.findViewById(R.id.tv_year).performClick();
        choose(ShadowDialog.getLatestDialog(), 0);
        upload.findViewById(R.id.btn_confirm).performClick();
        assertEquals(list.getString(R.string.toast_select_pick_photo), ShadowToast.getTextOfLatestToast());

        upload.findViewById(R.id.rl_upload).performClick();
        Intent toSource = H5Links.next(list);
        assertEquals(50, toSource.getIntExtra("pic_count", 0));
        PhotoSourcePickActivity source = H5Links.open(PhotoSourcePickActivity.class, toSource);
        source.findViewById(R.id.pic_source_tv_photo).performClick();
        Intent toAlbum = H5Links.next(source);
        AlbumPickActivity album = H5Links.open(AlbumPickActivity.class, toAlbum);
        ListView albums = album.findViewById(lib.extend.R.id.list);
        albums.performItemClick(null, 0, 0);
        Intent toPhotos = H5Links.next(album);
        PhotoPickActivity photos = H5Links.open(PhotoPickActivity.class, toPhotos);
        AdapterView<?> grid = photos.findViewById(R.id.gvPhoto);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        clickText(photos, R.string.title_complete);
        returnResult(album, toPhotos, photos);
        returnResult(source, toAlbum, album);
        returnResult(list, toSource, source);
        assertEquals(View.VISIBLE, upload.findViewById(R.id.ll_recycler_view).getVisibility());

        upload.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> years.getVisibility() == View.VISIBLE);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(upload.isShowing());
        View row = years.getAdapter().getView(0, null, years);
        assertEquals(list.getString(R.string.year_report, YEAR + ""), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_img_2).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.iv_img_3).getVisibility());

        row.findViewById(R.id.iv_img_2).performClick();
        Intent preview = H5Links.next(list);
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("index", -1));
        assertEquals(2, preview.getStringArrayListExtra("images").size());
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(preview.getStringArrayListExtra("images").get(1)).openConnection()).getResponseCode());
    }

    @Test
    public void deletesAPhotoAfterConfirmingThenTheWholeYear() throws Exception {
        storedReport(2);
        openReport();
        MedicalReportListActivity list = openList();
        ListView years = list.findViewById(R.id.list);
        waitFor(() -> years.getVisibility() == View.VISIBLE);
        View row = years.getAdapter().getView(0, null, years);

        row.findViewById(R.id.iv_del_1).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(list.getString(R.string.delete_dlg_content_id), ((TextView) confirm.findViewById(R.id.tv_dialog_content)).getText().toString());
        confirm.findViewById(R.id.btn_cancel).performClick();
        assertFalse(confirm.isShowing());
        row.findViewById(R.id.iv_del_1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> years.getAdapter().getView(0, null, years).findViewById(R.id.iv_img_2).getVisibility() == View.INVISIBLE);
        assertTrue(ShadowToast.getLatestToast().getView() != null);

        years.getAdapter().getView(0, null, years).findViewById(R.id.iv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> years.getVisibility() == View.GONE);
        assertEquals("{\"code\":1000,\"msg\":\"成功\",\"data\":[]}", api(server, "/monitor/v1/report/list", null));
    }

    @Test
    public void moreThanSixPhotosOpenTheYearsGrid() throws Exception {
        storedReport(7);
        openReport();
        MedicalReportListActivity list = openList();
        ListView years = list.findViewById(R.id.list);
        waitFor(() -> years.getVisibility() == View.VISIBLE);
        years.getAdapter().getView(0, null, years).findViewById(R.id.tv_more).performClick();
        Intent toMore = H5Links.next(list);
        assertEquals(7, toMore.getStringArrayListExtra("urlList").size());
        MedicalReportMoreActivity more = H5Links.open(MedicalReportMoreActivity.class, toMore);
        AdapterView<?> grid = more.findViewById(R.id.gv_img);
        waitFor(() -> grid.getAdapter().getCount() == 7);

        grid.getAdapter().getView(6, null, grid).findViewById(R.id.iv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> grid.getAdapter().getCount() == 6);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedUploadStopsTheProgressAndKeepsTheDialog() throws Exception {
        openReport();
        MedicalReportListActivity list = openList();
        list.findViewById(R.id.tv_add).performClick();
        Dialog upload = ShadowDialog.getLatestDialog();
        upload.findViewById(R.id.tv_year).performClick();
        choose(ShadowDialog.getLatestDialog(), 0);
        upload.findViewById(R.id.rl_upload).performClick();
        Intent picked = new Intent().putStringArrayListExtra("images", new ArrayList<>(Collections.singletonList(Gallery.photos.get(0).getPath())));
        shadowOf(list).receiveResult(H5Links.next(list), Activity.RESULT_OK, picked);

        server.stop();
        upload.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(upload.isShowing());
        assertFalse("the progress stops", ShadowDialog.getLatestDialog().isShowing());
    }
}
