/*
 * Binds each year of report files to one list row: a title built from the year, up to six
 * thumbnails split over two rows of three, a delete button under each thumbnail, and one delete
 * button for the whole year. refreshView reads the year and its file list and builds the full list
 * of preview URLs once. A switch on the file count then decides which of the six slots are filled
 * and which are hidden; counts above six fill every slot and reveal a "more" control. Delete and
 * "more" taps go to the ClickListener given to setListener, while a thumbnail tap opens a
 * full-screen preview through viewBigImage, which uses the Activity given to setActivity.
 */
package com.ixtetro.djx.health.adapter;

import android.app.Activity;
import android.view.View;

import cc.shinichi.library.ImagePreview;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.adapter.VH.ReportYearItemVH;
import com.ixtetro.djx.health.model.ReportFileItem;
import com.ixtetro.djx.health.model.ReportYearItem;
import com.ixtetro.djx.health.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import lib.extend.adapter.AdapterEx;
import lib.extend.network.image.renderer.CornerRenderer;

/**
 * Supplies the row layout and the per-position binding for ReportYearItem models held in
 * ReportYearItemVH holders; the items themselves are read through getItem, and resources through
 * getContext, both inherited from AdapterEx.
 */
public class ReportYearItemAdapter extends AdapterEx<ReportYearItem, ReportYearItemVH> {

    /**
     * Context handed to the full-screen preview. It stays null until setActivity is called and
     * viewBigImage passes it on unchanged, so it should be set before any thumbnail can be tapped.
     */
    private Activity activity;

    /**
     * Only viewBigImage reads the stored Activity; the binding in refreshView uses getContext
     * instead, so rows can be bound before this is called.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Callbacks for the three user actions on a row. Each one carries the row's year, so the
     * handler can tell which group of files the action belongs to.
     */
    public interface ClickListener {
        /**
         * Raised by a per-image delete button. In every slot the ids list is built fresh at tap
         * time and holds exactly one entry, the id field of the file shown in that slot.
         */
        void OnDeleteByIdClicked(int year, List<String> ids);
        /**
         * Raised by the row's whole-year delete button, which refreshView wires only when the year
         * has at least one file.
         */
        void OnDeleteClicked(int year);
        /**
         * Raised only by the "more" control, which is shown only for seven or more files. urls
         * holds every resolved image URL in file order, not just the six that have thumbnails.
         */
        void OnViewMore(int year, List<String> urls);
    }

    /**
     * Receiver for row actions. Each click handler checks it for null when the tap happens, not
     * when the row is bound, so a listener set after binding is still reached, and with none set
     * those taps do nothing.
     */
    private ClickListener listener;
    /**
     * Replaces any earlier listener. Thumbnail previews do not go through it, so they keep working
     * even when it is null.
     */
    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getConvertViewResId() {
        // Every view reached through ReportYearItemVH in refreshView is expected to be part of
        // this layout: two file rows, six thumbnails, six per-image delete buttons, the whole-year
        // delete button, the title and the "more" control.
        return R.layout.layout_year_item_report;
    }

    /**
     * Fills one holder for the item at paramIndex. The switch on the file count is the only place
     * slot visibility is decided, and each case sets both the thumbnail and the delete button of
     * each slot, so a reused holder does not keep slot states from the row it showed before.
     */
    @Override
    protected void refreshView(int paramIndex, ReportYearItemVH vh) {
        // getItem may return null. In that case only the title is written, as the empty string,
        // and the file views stay as the holder last left them.
        ReportYearItem item = getItem(paramIndex);
        // Fallback title for a null item, so the setText at the end always receives a non-null
        // string.
        String sTitle = "";

        if (item != null) {
            // Final so the click lambdas below can capture it. Each lambda reports the year of the
            // item bound at that moment, and rebinding the holder installs new lambdas with the
            // new year.
            final int year = item.getInteger(ReportYearItem.TReportYearItem.year);
            // year + "" passes the int as its decimal text to the year_report format string, which
            // places it in the localised title.
            sTitle = getContext().getString(R.string.year_report, year + "");

            // The file order in this list sets the slot order, the order of preview URLs and
            // therefore the index each thumbnail opens at.
            List<ReportFileItem> fileItems = item.getList(ReportYearItem.TReportYearItem.files);
            // Null and empty lists both take the else branch, which hides both file rows. Only a
            // list with at least one file reaches the switch, so its default case means seven or
            // more files.
            if (fileItems != null && fileItems.size() > 0) {

                // The first row holds slots 1–3 and is needed as soon as there is one file.
                vh.getLlFile1().setVisibility(View.VISIBLE);
                // The second row holds slots 4–6, so it is needed only past three files. Three
                // files hide it; four show it.
                if (fileItems.size() > 3) {
                    vh.getLlFile2().setVisibility(View.VISIBLE);
                } else{
                    // GONE rather than INVISIBLE, so a year with three or fewer files takes no
                    // height for an empty second row.
                    vh.getLlFile2().setVisibility(View.GONE);
                }

                // Built from every file, not only the six shown, so swiping in the preview can
                // reach files that have no thumbnail. With eight files this list has eight URLs,
                // and slot 6 opens the preview at index 5. The same list is passed to OnViewMore.
                List<String> bigImgUrls = new ArrayList<>();
                for (ReportFileItem item1:fileItems) {
                    // Each entry is the url field passed through CommonUtils.getImgFullUrl, the
                    // same conversion each thumbnail applies below, so slot n and preview index
                    // n-1 resolve to the same address.
                    String sUrl = CommonUtils.getImgFullUrl(item1.getString(ReportFileItem.TReportFileItem.url));
                    bigImgUrls.add(sUrl);
                }

                // Wired only in this non-empty branch. The else branch clears it, so a reused row
                // for a year with no files cannot raise a whole-year delete.
                vh.getIvDel().setOnClickListener(v -> {
                    if (listener != null) {
                        listener.OnDeleteClicked(year);
                    }
                });


                // One case for each count from 1 to 6. Case n fills slots 1 to n from file indices
                // 0 to n-1 and makes the remaining slots INVISIBLE. INVISIBLE keeps their layout
                // space, so filled slots keep their place in the grid.
                switch (fileItems.size()) {

                    // One file: only slot 1 is filled. The size check above has already made the
                    // second row GONE.
                    case 1:{
                        // Visibility is set explicitly because this holder may have been bound
                        // earlier to a row where this slot was hidden.
                        vh.getNivImg1().setVisibility(View.VISIBLE);
                        // Loads file 0's resolved URL, with ic_pic_def as the placeholder and
                        // CornerRenderer(0); every filled slot in every case uses this same chain.
                        vh.getNivImg1().url(CommonUtils.getImgFullUrl(fileItems.get(0).getString(ReportFileItem.TReportFileItem.url)))
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(new CornerRenderer(0))
                                .load();
                        // The index passed here is the slot number minus one, so slot 1 opens the
                        // preview on the first URL.
                        vh.getNivImg1().setOnClickListener(v -> viewBigImage(bigImgUrls, 0));
                        // A slot's delete button is shown only when its thumbnail is, so no delete
                        // button appears over an empty slot.
                        vh.getIvDelImg1().setVisibility(View.VISIBLE);
                        // The listener is read when the tap happens, so a listener registered
                        // after binding still receives the delete.
                        vh.getIvDelImg1().setOnClickListener(v -> {
                            if (listener != null) {
                                // A new single-element list is built on each tap, so the receiver
                                // gets a list of its own every time.
                                List<String> fileIds = new ArrayList<>();
                                // The id comes from the same ReportFileItem whose url fills this
                                // slot, so the delete targets the picture the user tapped.
                                fileIds.add(fileItems.get(0).getString(ReportFileItem.TReportFileItem.id));
                                listener.OnDeleteByIdClicked(year, fileIds);
                            }
                        });

                        // Slots 2–6 have no file for a count of one. Slots 4–6 lie in the second
                        // row, which is already GONE here.
                        vh.getNivImg2().setVisibility(View.INVISIBLE);
                        vh.getNivImg3().setVisibility(View.INVISIBLE);
                        vh.getNivImg4().setVisibility(View.INVISIBLE);
                        vh.getNivImg5().setVisibility(View.INVISIBLE);
                        vh.getNivImg6().setVisibility(View.INVISIBLE);

                        // Delete buttons are hidden together with their slots.
                        vh.getIvDelImg2().setVisibility(View.INVISIBLE);
                        vh.getIvDelImg3().setVisibility(View.INVISIBLE);
                        vh.getIvDelImg4().setVisibility(View.INVISIBLE);
                        vh.getIvDelImg5().setVisibility(View.INVISIBLE);
                        vh.getIvDelImg6().setVisibility(View.INVISIBLE);

                        // With six or fewer files every file has a thumbnail, so the "more"
                        // control is hidden.
                        vh.getTvMore().setVisibility(View.GONE);

                        break;
                    }

                    // Two files fill slots 1 and 2 from file indices 0 and 1. Slot 3 is left empty
                    // and the second row stays GONE.
                    case 2: {
                        vh.getNivImg1().setVisibility(View.VISIBLE);
                        vh.getNivImg1().url(CommonUtils.getImgFullUrl(fileItems.get(0).getString(ReportFileItem.TReportFileItem.url)))
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(new CornerRenderer(0))
                                .load();
                        // Preview index 0 here as well. The URL list holds both files, so the user
                        // can swipe from the first picture to the second.
                        vh.getNivImg1().setOnClickListener(v -> viewBigImage(bigImgUrls, 0));

                        vh.getIvDelImg1().setVisibility(View.VISIBLE);
                        // Same single-id delete as the one-file case, wired again because each
                        // binding installs fresh lambdas over whatever was set before.
                        vh.getIvDelImg1().setOnClickListener(v -> {
                            if (listener != null) {
                                List<String> fileIds = new ArrayList<>();
                                fileIds.add(fileItems.get(0).getString(ReportFileItem.TReportFileItem.id));
                                listener.OnDeleteByIdClicked(year, fileIds);
                            }
                        });

                        // Slot 2 maps to file index 1 and preview index 1; in every case below,
                        // slot n uses index n-1 for both its file and its preview.
                        vh.getNivImg2().setVisibility(View.VISIBLE);
                        vh.getNivImg2().url(CommonUtils.getImgFullUrl(fileItems.get(1).getString(ReportFileItem.TReportFileItem.url)))
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(new CornerRenderer(0))
                                .load();
                        // Opens the preview on the second URL, which is the same file shown in
                        // this slot.
                        vh.getNivImg2().setOnClickListener(v -> viewBigImage(bigImgUrls, 1));
                        vh.getIvDelImg2().setVisibility(View.VISIBLE);
                        vh.getIvDelImg2().setOnClickListener(v -> {
                            if (listener != null) {
                                List<String> fileIds = new ArrayList<>();
                                // File index 1 matches the URL loaded into slot 2, so this button
                                // deletes the second picture.
                                fileIds.add(fileItems.get(1).getString(ReportFileItem.TReportFileItem.id));
                                listener.OnDeleteByIdClicked(year, fileIds);
                            }
                        });

                        // Slot 3 is the only empty slot in the visible first row; slots 4–6 are in
                        // the hidden second row.
                        vh.getNivImg3().setVisibility(View.INVISIBLE);
                        vh.getNivImg4().setVisibility(View.INVISIBLE);
                        vh.getNivImg5().setVisibility(View.INVISIBLE);
                        vh.getNivImg6().setVisibility(View.INVISIBLE);

                        vh.getIvDelImg3().setVisibility(View.INVISIBLE);
                        vh.getIvDelImg4().setVisibility(View.INVISIBLE);
                        vh.getIvDelImg5().setVisibility(View.INVISIBLE);
                        vh.getIvDelImg6().setVisibility(View.INVISIBLE);

                        vh.getTvMore().setVisibility(View.GONE);

                        break;
                    }

                    // Three files fill the first row exactly. The size check above needs more than
                    // three, so the second row stays GONE.
                    case 3: {
                        vh.getNivImg1().setVisibility(View.VISIBLE);
                        vh.getNivImg1().url(CommonUtils.getImgFullUrl(fileItems.get(0).getString(ReportFileItem.TReportFileItem.url)))
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(new CornerRenderer(0))
                                .load();
                        vh.getNivImg1().setOnClickListener(v -> viewBigImage(bigImgUrls, 0));
                        vh.getIvDelImg1().setVisibility(View.VISIBLE);
                        vh.getIvDelImg1().setOnClickListener(v -> {
                            if (listener != null) {
                                List<String> fileIds = new ArrayList<>();
                                fileIds.add(fileItems.get(0).getString(ReportFileItem.TReportFileItem.id));
                                listener.OnDeleteByIdClicked(year, fileIds);
                            }
                        });

                        // Slot 2 is filled the same way as in the two-file case.
                        vh.getNivImg2().setVisibility(View.VISIBLE);
                        vh.getNivImg2().url(CommonUtils.getImgFullUrl(fileItems.get(1).getString(ReportFileItem.TReportFileItem.url)))
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(new CornerRenderer(0))
                                .load();
                        vh.getNivImg2().setOnClickListener(v -> viewBigImage(bigImgUrls, 1));
                        vh.getIvDelImg2().setVisibility(View.VISIBLE);
                        vh.getIvDelImg2().setOnClickListener(v -> {
                            if (listener != null) {
                                List<String> fileIds = new ArrayList<>();
                                fileIds.add(fileItems.get(1).getString(ReportFileItem.TReportFileItem.id));
                                listener.OnDeleteByIdClicked(year, fileIds);
                            }
                        });

                        // Slot 3, the last slot of the first row, shows file index 2.
                        vh.getNivImg3().setVisibility(View.VISIBLE);
                        vh.getNivImg3().url(CommonUtils.getImgFullUrl(fileItems.get(2).getString(ReportFileItem.TReportFileItem.url)))
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(new CornerRenderer(0))
                                .load();
                        // Preview index 2 matches file index 2, the picture shown in this slot.
                        vh.getNivImg3().setOnClickListener(v -> viewBigImage(bigImgUrls, 2));
                        vh.getIvDelImg3().setVisibility(View.VISIBLE);
                        vh.getIvDelImg3().setOnClickListener(v -> {
                            if (listener != null) {
                                List<String> fileIds = new ArrayList<>();
                                // The id of file index 2 is sent, matching the picture loaded into
                                // slot 3.
                                fileIds.add(fileItems.get(2).getString(ReportFileItem.TReportFileItem.id));
                                listener.OnDeleteByIdClicked(year, fileIds);
                            }
                        });

                        // Slots 4–6 lie in the second row, which is GONE for three files; they are
                        // set INVISIBLE as well.
                        vh.getNivImg4().setVisibility(View.INVISIBLE);
                        vh.getNivImg5().setVisibility(View.INVISIBLE);
                        vh.getNivImg6().setVisibility(View.INVISIBLE);

                        vh.getIvDelImg4().setVisibility(View.INVISIBLE);
                        vh.getIvDelImg5().setVisibility(View.INVISIBLE);
                        vh.getIvDelImg6().setVisibility(View.INVISIBLE);

                        // Three files each have a thumbnail, so there is nothing extra to show.
                        vh.getTvMore().setVisibility(View.GONE);
                        break;
                    }

                    // Four files: the second row is now visible, with slot 4 filled and slots 5
                    // and 6 INVISIBLE, so slot 4 keeps its place and the empty slots still take up
                    // room beside it.
                    case 4: {
                        vh.getNivImg1().setVisibility(View.VISIBLE);
                        vh.getNivImg1().url(CommonUtils.getImgFullUrl(fileItems.get(0).getString(ReportFileItem.TReportFileItem.url)))
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(new CornerRenderer(0))
                                .load();
                        vh.getNivImg1().setOnClickListener(v -> viewBigImage(bigImgUrls, 0));
                        vh.getIvDelImg1().setVisibility(View.VISIBLE);
                        vh.getIvDelImg1().setOnClickListener(v -> {
                            if (listener != null) {
                                List<String> fileIds = new ArrayList<>();
                                fileIds.add(fileItems.get(0).getString(ReportFileItem.TReportFileItem.id));
                                listener.OnDeleteByIdClicked(year, fileIds);
                            }
                        });

                        // The first-row slots 1–3 are filled exactly as in the three-file case.
                        vh.getNivImg2().setVisibility(View.VISIBLE);
                        vh.getNivImg2().url(CommonUtils.getImgFullUrl(fileItems.get(1).getString(ReportFileItem.TReportFileItem.url)))
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(new CornerRenderer(0))
                                .load();
                        vh.getNivImg2().setOnClickListener(v -> viewBigImage(bigImgUrls, 1));
                        vh.getIvDelImg2().setVisibility(View.VISIBLE);
                        vh.getIvDelImg2().setOnClickListener(v -> {
                            if (listener != null) {
                                List<String> fileIds = new ArrayList<>();
                                fileIds.add(fileItems.get(1).getString(ReportFileItem.TReportFileItem.id));
                                listener.OnDeleteByIdClicked(year, fileIds);
                            }
                        });

                        vh.getNivImg3().setVisibility(View.VISIBLE);
                        vh.getNivImg3().url(CommonUtils.getImgFullUrl(fileItems.get(2).getString(ReportFileItem.TReportFileItem.url)))
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(new CornerRenderer(0))
                                .load();
                        vh.getNivImg3().setOnClickListener(v -> viewBigImage(bigImgUrls, 2));
                        vh.getIvDelImg3().setVisibility(View.VISIBLE);
                        vh.getIvDelImg3().setOnClickListener(v -> {
                            if (listener != null) {
                                List<String> fileIds = new ArrayList<>();
                                fileIds.add(fileItems.get(2).getString(ReportFileItem.TReportFileItem.id));
                                listener.OnDeleteByIdClicked(year, fileIds);
                            }
                        });

                        // Slot 4 is the first slot of the second row and shows file index 3.
                        vh.getNivImg4().setVisibility(View.VISIBLE);
                        vh.getNivImg4().url(CommonUtils.getImgFullUrl(fileItems.get(3).getString(ReportFileItem.TReportFileItem.url)))
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(new CornerRenderer(0))
                                .load();
                        // Preview index 3 opens the fourth URL, the one loaded into this slot.
                        vh.getNivImg4().setOnClickListener(v -> viewBigImage(bigImgUrls, 3));
                        vh.getIvDelImg4().setVisibility(View.VISIBLE);
                        vh.getIvDelImg4().setOnClickListener(v -> {
                            if (listener != null) {
                                List<String> fileIds = new ArrayList<>();
                                // The id of file index 3 is sent, matching the picture in slot 4.
                                fileIds.add(fileItems.get(3).getString(ReportFileItem.TReportFileItem.id));
                                listener.OnDeleteByIdClicked(year, fileIds);
                            }
                        });

                        // Slots 5 and 6 of the now visible second row have no file, so they are
                        // hidden but keep their space.
                        vh.getNivImg5().setVisibility(View.INVISIBLE);
                        vh.getNivImg6().setVisibility(View.INVISIBLE);

                        vh.getIvDelImg5().setVisibility(View.INVISIBLE);
                        vh.getIvDelImg6().setVisibility(View.INVISIBLE);

                        // Four files, four thumbnails, so the "more" control is not needed.
                        vh.getTvMore().setVisibility(View.GONE);
                        break;
                    }

                    // Five files: every slot except slot 6 is filled.
                    case 5: {
                        vh.getNivImg1().setVisibility(View.VISIBLE);
                        vh.getNivImg1().url(CommonUtils.getImgFullUrl(fileItems.get(0).getString(ReportFileItem.TReportFileItem.url)))
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(new CornerRenderer(0))
                                .load();
                        vh.getNivImg1().setOnClickListener(v -> viewBigImage(bigImgUrls, 0));
                        vh.getIvDelImg1().setVisibility(View.VISIBLE);
                        vh.getIvDelImg1().setOnClickListener(v -> {
                            if (listener != null) {
                                List<String> fileIds = new ArrayList<>();
                                fileIds.add(fileItems.get(0).getString(ReportFileItem.TReportFileItem.id));
                                listener.OnDeleteByIdClicked(year, fileIds);
                            }
                        });

                        // Slots 2–4 follow the same pattern as in the four-file case.
                        vh.getNivImg2().setVisibility(View.VISIBLE);
                        vh.getNivImg2().url(CommonUtils.getImgFullUrl(fileItems.get(1).getString(ReportFileItem.TReportFileItem.url)))
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(new CornerRenderer(0))
                                .load();
                        vh.getNivImg2().setOnClickListener(v -> viewBigImage(bigImgUrls, 1));
                        vh.getIvDelImg2().setVisibility(View.VISIBLE);
                        vh.getIvDelImg2().setOnClickListener(v -> {
                            if (listener != null) {
                                List<String> fileIds = new ArrayList<>();
                                fileIds.add(fileItems.get(1).getString(ReportFileItem.TReportFileItem.id));
                                listener.OnDeleteByIdClicked(year, fileIds);
                            }
                        });

                        vh.getNivImg3().setVisibility(View.VISIBLE);
                        vh.getNivImg3().url(CommonUtils.getImgFullUrl(fileItems.get(2).getString(ReportFileItem.TReportFileItem.url)))
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(new CornerRenderer(0))
                                .load();
                        vh.getNivImg3().setOnClickListener(v -> viewBigImage(bigImgUrls, 2));
                        vh.getIvDelImg3().setVisibility(View.VISIBLE);
                        vh.getIvDelImg3().setOnClickListener(v -> {
                            if (listener != null) {
                                List<String> fileIds = new ArrayList<>();
                                fileIds.add(fileItems.get(2).getString(ReportFileItem.TReportFileItem.id));
                                listener.OnDeleteByIdClicked(year, fileIds);
                            }
                        });

                        vh.getNivImg4().setVisibility(View.VISIBLE);
                        vh.getNivImg4().url(CommonUtils.getImgFullUrl(fileItems.get(3).getString(ReportFileItem.TReportFileItem.url)))
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(new CornerRenderer(0))
                                .load();
                        vh.getNivImg4().setOnClickListener(v -> viewBigImage(bigImgUrls, 3));
                        vh.getIvDelImg4().setVisibility(View.VISIBLE);
                        vh.getIvDelImg4().setOnClickListener(v -> {
                            if (listener != null) {
                                List<String> fileIds = new ArrayList<>();
                                fileIds.add(fileItems.get(3).getString(ReportFileItem.TReportFileItem.id));
                                listener.OnDeleteByIdClicked(year, fileIds);
                            }
                        });

                        // Slot 5 shows file index 4.
                        vh.getNivImg5().setVisibility(View.VISIBLE);
                        vh.getNivImg5().url(CommonUtils.getImgFullUrl(fileItems.get(4).getString(ReportFileItem.TReportFileItem.url)))
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(new CornerRenderer(0))
                                .load();
                        // Preview index 4 opens the fifth URL, the one loaded into this slot.
                        vh.getNivImg5().setOnClickListener(v -> viewBigImage(bigImgUrls, 4));
                        vh.getIvDelImg5().setVisibility(View.VISIBLE);
                        vh.getIvDelImg5().setOnClickListener(v -> {
                            if (listener != null) {
                                List<String> fileIds = new ArrayList<>();
                                // The id of file index 4 is sent, matching the picture in slot 5.
                                fileIds.add(fileItems.get(4).getString(ReportFileItem.TReportFileItem.id));
                                listener.OnDeleteByIdClicked(year, fileIds);
                            }
                        });

                        // Slot 6 is the only empty slot. It stays INVISIBLE so the second row
                        // keeps three columns of space.
                        vh.getNivImg6().setVisibility(View.INVISIBLE);

                        vh.getIvDelImg6().setVisibility(View.INVISIBLE);

                        // Five thumbnails cover all five files.
                        vh.getTvMore().setVisibility(View.GONE);
                        break;
                    }

                    // Six files fill every slot, and nothing is hidden. "more" stays GONE because
                    // each file already has a thumbnail.
                    case 6: {
                        vh.getNivImg1().setVisibility(View.VISIBLE);
                        vh.getNivImg1().url(CommonUtils.getImgFullUrl(fileItems.get(0).getString(ReportFileItem.TReportFileItem.url)))
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(new CornerRenderer(0))
                                .load();
                        vh.getNivImg1().setOnClickListener(v -> viewBigImage(bigImgUrls, 0));
                        vh.getIvDelImg1().setVisibility(View.VISIBLE);
                        vh.getIvDelImg1().setOnClickListener(v -> {
                            if (listener != null) {
                                List<String> fileIds = new ArrayList<>();
                                fileIds.add(fileItems.get(0).getString(ReportFileItem.TReportFileItem.id));
                                listener.OnDeleteByIdClicked(year, fileIds);
                            }
                        });

                        // Slots 2–5 are filled the same way as in the five-file case.
                        vh.getNivImg2().setVisibility(View.VISIBLE);
                        vh.getNivImg2().url(CommonUtils.getImgFullUrl(fileItems.get(1).getString(ReportFileItem.TReportFileItem.url)))
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(new CornerRenderer(0))
                                .load();
                        vh.getNivImg2().setOnClickListener(v -> viewBigImage(bigImgUrls, 1));
                        vh.getIvDelImg2().setVisibility(View.VISIBLE);
                        vh.getIvDelImg2().setOnClickListener(v -> {
                            if (listener != null) {
                                List<String> fileIds = new ArrayList<>();
                                fileIds.add(fileItems.get(1).getString(ReportFileItem.TReportFileItem.id));
                                listener.OnDeleteByIdClicked(year, fileIds);
                            }
                        });

                        vh.getNivImg3().setVisibility(View.VISIBLE);
                        vh.getNivImg3().url(CommonUtils.getImgFullUrl(fileItems.get(2).getString(ReportFileItem.TReportFileItem.url)))
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(new CornerRenderer(0))
                                .load();
                        vh.getNivImg3().setOnClickListener(v -> viewBigImage(bigImgUrls, 2));
                        vh.getIvDelImg3().setVisibility(View.VISIBLE);
                        vh.getIvDelImg3().setOnClickListener(v -> {
                            if (listener != null) {
                                List<String> fileIds = new ArrayList<>();
                                fileIds.add(fileItems.get(2).getString(ReportFileItem.TReportFileItem.id));
                                listener.OnDeleteByIdClicked(year, fileIds);
                            }
                        });

                        vh.getNivImg4().setVisibility(View.VISIBLE);
                        vh.getNivImg4().url(CommonUtils.getImgFullUrl(fileItems.get(3).getString(ReportFileItem.TReportFileItem.url)))
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(new CornerRenderer(0))
                                .load();
                        vh.getNivImg4().setOnClickListener(v -> viewBigImage(bigImgUrls, 3));
                        vh.getIvDelImg4().setVisibility(View.VISIBLE);
                        vh.getIvDelImg4().setOnClickListener(v -> {
                            if (listener != null) {
                                List<String> fileIds = new ArrayList<>();
                                fileIds.add(fileItems.get(3).getString(ReportFileItem.TReportFileItem.id));
                                listener.OnDeleteByIdClicked(year, fileIds);
                            }
                        });

                        vh.getNivImg5().setVisibility(View.VISIBLE);
                        vh.getNivImg5().url(CommonUtils.getImgFullUrl(fileItems.get(4).getString(ReportFileItem.TReportFileItem.url)))
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(new CornerRenderer(0))
                                .load();
                        vh.getNivImg5().setOnClickListener(v -> viewBigImage(bigImgUrls, 4));
                        vh.getIvDelImg5().setVisibility(View.VISIBLE);
                        vh.getIvDelImg5().setOnClickListener(v -> {
                            if (listener != null) {
                                List<String> fileIds = new ArrayList<>();
                                fileIds.add(fileItems.get(4).getString(ReportFileItem.TReportFileItem.id));
                                listener.OnDeleteByIdClicked(year, fileIds);
                            }
                        });

                        // Slot 6, the last slot, shows file index 5.
                        vh.getNivImg6().setVisibility(View.VISIBLE);
                        vh.getNivImg6().url(CommonUtils.getImgFullUrl(fileItems.get(5).getString(ReportFileItem.TReportFileItem.url)))
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(new CornerRenderer(0))
                                .load();
                        // Preview index 5 opens the sixth URL, the one loaded into this slot.
                        vh.getNivImg6().setOnClickListener(v -> viewBigImage(bigImgUrls, 5));
                        vh.getIvDelImg6().setVisibility(View.VISIBLE);
                        vh.getIvDelImg6().setOnClickListener(v -> {
                            if (listener != null) {
                                List<String> fileIds = new ArrayList<>();
                                // The id of file index 5 is sent, matching the picture in slot 6.
                                fileIds.add(fileItems.get(5).getString(ReportFileItem.TReportFileItem.id));
                                listener.OnDeleteByIdClicked(year, fileIds);
                            }
                        });

                        // Six is the largest count that needs no "more" control.
                        vh.getTvMore().setVisibility(View.GONE);
                        break;
                    }

                    // Seven or more files, because the list is non-empty and counts 1 to 6 have
                    // their own cases. All six slots show file indices 0 to 5. Later files are
                    // reached only by swiping in the preview or through OnViewMore; with nine
                    // files, three have no thumbnail.
                    default: {
                        vh.getNivImg1().setVisibility(View.VISIBLE);
                        vh.getNivImg1().url(CommonUtils.getImgFullUrl(fileItems.get(0).getString(ReportFileItem.TReportFileItem.url)))
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(new CornerRenderer(0))
                                .load();
                        vh.getNivImg1().setOnClickListener(v -> viewBigImage(bigImgUrls, 0));
                        vh.getIvDelImg1().setVisibility(View.VISIBLE);
                        vh.getIvDelImg1().setOnClickListener(v -> {
                            if (listener != null) {
                                List<String> fileIds = new ArrayList<>();
                                fileIds.add(fileItems.get(0).getString(ReportFileItem.TReportFileItem.id));
                                listener.OnDeleteByIdClicked(year, fileIds);
                            }
                        });

                        // Slots 2–5 are filled the same way as in the six-file case.
                        vh.getNivImg2().setVisibility(View.VISIBLE);
                        vh.getNivImg2().url(CommonUtils.getImgFullUrl(fileItems.get(1).getString(ReportFileItem.TReportFileItem.url)))
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(new CornerRenderer(0))
                                .load();
                        vh.getNivImg2().setOnClickListener(v -> viewBigImage(bigImgUrls, 1));
                        vh.getIvDelImg2().setVisibility(View.VISIBLE);
                        vh.getIvDelImg2().setOnClickListener(v -> {
                            if (listener != null) {
                                List<String> fileIds = new ArrayList<>();
                                fileIds.add(fileItems.get(1).getString(ReportFileItem.TReportFileItem.id));
                                listener.OnDeleteByIdClicked(year, fileIds);
                            }
                        });

                        vh.getNivImg3().setVisibility(View.VISIBLE);
                        vh.getNivImg3().url(CommonUtils.getImgFullUrl(fileItems.get(2).getString(ReportFileItem.TReportFileItem.url)))
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(new CornerRenderer(0))
                                .load();
                        vh.getNivImg3().setOnClickListener(v -> viewBigImage(bigImgUrls, 2));
                        vh.getIvDelImg3().setVisibility(View.VISIBLE);
                        vh.getIvDelImg3().setOnClickListener(v -> {
                            if (listener != null) {
                                List<String> fileIds = new ArrayList<>();
                                fileIds.add(fileItems.get(2).getString(ReportFileItem.TReportFileItem.id));
                                listener.OnDeleteByIdClicked(year, fileIds);
                            }
                        });

                        vh.getNivImg4().setVisibility(View.VISIBLE);
                        vh.getNivImg4().url(CommonUtils.getImgFullUrl(fileItems.get(3).getString(ReportFileItem.TReportFileItem.url)))
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(new CornerRenderer(0))
                                .load();
                        vh.getNivImg4().setOnClickListener(v -> viewBigImage(bigImgUrls, 3));
                        vh.getIvDelImg4().setVisibility(View.VISIBLE);
                        vh.getIvDelImg4().setOnClickListener(v -> {
                            if (listener != null) {
                                List<String> fileIds = new ArrayList<>();
                                fileIds.add(fileItems.get(3).getString(ReportFileItem.TReportFileItem.id));
                                listener.OnDeleteByIdClicked(year, fileIds);
                            }
                        });

                        vh.getNivImg5().setVisibility(View.VISIBLE);
                        vh.getNivImg5().url(CommonUtils.getImgFullUrl(fileItems.get(4).getString(ReportFileItem.TReportFileItem.url)))
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(new CornerRenderer(0))
                                .load();
                        vh.getNivImg5().setOnClickListener(v -> viewBigImage(bigImgUrls, 4));
                        vh.getIvDelImg5().setVisibility(View.VISIBLE);
                        vh.getIvDelImg5().setOnClickListener(v -> {
                            if (listener != null) {
                                List<String> fileIds = new ArrayList<>();
                                fileIds.add(fileItems.get(4).getString(ReportFileItem.TReportFileItem.id));
                                listener.OnDeleteByIdClicked(year, fileIds);
                            }
                        });

                        // Slot 6 shows file index 5 even when more files follow. Swiping right
                        // from here in the preview continues to the files that have no thumbnail.
                        vh.getNivImg6().setVisibility(View.VISIBLE);
                        vh.getNivImg6().url(CommonUtils.getImgFullUrl(fileItems.get(5).getString(ReportFileItem.TReportFileItem.url)))
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(new CornerRenderer(0))
                                .load();
                        // Preview index 5 is also the point from which the later files can be
                        // reached by swiping.
                        vh.getNivImg6().setOnClickListener(v -> viewBigImage(bigImgUrls, 5));
                        vh.getIvDelImg6().setVisibility(View.VISIBLE);
                        vh.getIvDelImg6().setOnClickListener(v -> {
                            if (listener != null) {
                                List<String> fileIds = new ArrayList<>();
                                // Each per-image delete still sends only the one file shown in its
                                // slot. Files without a thumbnail cannot be deleted from this row.
                                fileIds.add(fileItems.get(5).getString(ReportFileItem.TReportFileItem.id));
                                listener.OnDeleteByIdClicked(year, fileIds);
                            }
                        });

                        // The only case that shows the "more" control; every other case makes it
                        // GONE.
                        vh.getTvMore().setVisibility(View.VISIBLE);
                        // Passes the year and the whole URL list to the listener, for example nine
                        // URLs for nine files, not only the six shown.
                        vh.getTvMore().setOnClickListener(v -> {
                            if (listener != null) {
                                listener.OnViewMore(year, bigImgUrls);
                            }
                        });
                        break;
                    }

                }

            } else {
                // Null or empty file list: both rows are hidden, so the six slots need no reset
                // here.
                vh.getLlFile1().setVisibility(View.GONE);
                vh.getLlFile2().setVisibility(View.GONE);
                // Removes any whole-year delete handler left from an earlier binding of this
                // holder, so the button does nothing for a year without files.
                vh.getIvDel().setOnClickListener(null);
            }
        }

        // Runs for every position, including a null item, where it writes the empty string over
        // any earlier title.
        vh.getTvTitle().setText(sTitle);
    }

    /**
     * Opens a full-screen pager over bigImgUrls, starting at index. Callers pass a slot number
     * minus one, from 0 to 5. The index is always inside the list, because slot n is filled only
     * when the list holds at least n URLs.
     */
    private void viewBigImage(List<String> bigImgUrls, int index) {
        // Settings are chained onto ImagePreview.getInstance() and applied when start is called:
        // the activity field as context, download button hidden, a folder name for saved images,
        // zoom levels 1, 3 and 8, a 300 ms zoom transition and a visible close button.
        ImagePreview.getInstance()
                .setContext(activity)
                .setIndex(index)
                // 需要预览图片的url列表；
                .setImageList(bigImgUrls)
                .setShowDownButton(false)
                .setLoadStrategy(ImagePreview.LoadStrategy.Default)
                .setFolderName("BigImageViewDownload")
                .setScaleLevel(1, 3, 8)
                .setZoomTransitionDuration(300)
                .setShowCloseButton(true)
                // start，启动；
                .start();
    }
}
