/*
 * Opens a preview of the cropped answer-sheet regions for one question. gotoAnswerPop splits the
 * comma-separated sheet image list and walks the fragment's page layout in the same page order.
 * For each non-choice branch whose number list contains exam_num, it builds a crop URL scaled by
 * the fragment's zoom. The resulting list is stored in sheetList and routed to the preview popup,
 * starting at the first image.
 */
package com.dalvovel.presentation.modules.examRelated.vms;

import android.os.Bundle;

import com.fenbevel.router.RouterManager;
import com.dalvovel.data.net.vo.response.GetExamRoomQuestionReportResponse;
import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.modules.examRelated.views.VerticalFragment;
import com.dalvovel.utils.StringUtils;

import java.util.ArrayList;

public class VerticalVms extends BaseViewModel<VerticalFragment> {
    public ArrayList<String> sheetList;
    public int exam_num;
    String exam_sheet;

    public VerticalVms(VerticalFragment verticalFragment, int exam_num, String exam_sheet) {
        super(verticalFragment);
        this.exam_num = exam_num;
        this.exam_sheet = exam_sheet;
    }

    /*
     *查看当前题目
     */
    public void gotoAnswerPop() {
        // With no sheet images, an alert is shown and nothing is routed.
        if (StringUtils.isEmpty(exam_sheet)) {
            t.showDefaultAlert("", "暂无数据");
        } else {
            String[] sheetListPage = exam_sheet.split(",");
            sheetList = new ArrayList<>();
            // Page index into the image list; it advances once per page sheet, so the i-th page
            // layout is cropped from the i-th image.
            int PageSheetNum = 0;
            for (GetExamRoomQuestionReportResponse.DataBean.SheetPositionBean.PageSheetsBean pageSheetsBean : t.sheetPositionBean.getPageSheets()) {
                for (GetExamRoomQuestionReportResponse.DataBean.SheetPositionBean.PageSheetsBean.SectionsBean sectionsBean : pageSheetsBean.getSections()) {
                    // Choice sections are skipped, so only the other section types yield crops.
                    if (!sectionsBean.getType().equals("MultiChoice") && !sectionsBean.getType().equals("SingleChoice")) {
                        for (GetExamRoomQuestionReportResponse.DataBean.SheetPositionBean.PageSheetsBean.SectionsBean.ContentsBean.BranchBean branchBean : sectionsBean.getContents().getBranch()) {
                            for (Integer exam_num : branchBean.getNumList()) {
                                if (this.exam_num == exam_num) {
                                    // Pages beyond the image count, or whose image entry
                                    // StringUtils.isEmpty rejects, add nothing; e.g. two images
                                    // for three pages skip the third page.
                                    if (sheetListPage.length > PageSheetNum && !StringUtils.isEmpty(sheetListPage[PageSheetNum])) {
                                        String pageImage=sheetListPage[PageSheetNum];
                                        float left=branchBean.getPosition().getLeft();
                                        int cropX= (int) (left*StringUtils.parseFloat(t.zoom));
                                        int cropY=(int)(branchBean.getPosition().getTop()*StringUtils.parseFloat(t.zoom));
                                        float width=branchBean.getPosition().getWidth();
                                        int cropW=(int)(width*StringUtils.parseFloat(t.zoom));
                                        float height=branchBean.getPosition().getHeight();
                                        // Positions are scaled by zoom and truncated to int: with
                                        // zoom "2", left 10.5, top 30, width 100 and height 40,
                                        // the crop is x_21, y_60, w_200, h_80.
                                        String answer_sheet_img=pageImage+"?x-oss-process=image/crop,x_"+cropX+",y_"+cropY+",w_"+cropW+",h_"+(int)(height*StringUtils.parseFloat(t.zoom));
                                        sheetList.add(answer_sheet_img);
                                    }
                                }
                            }
                        }
                    }
                }
                PageSheetNum++;
            }
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("sheetList", sheetList);
            bundle.putInt("position", 0);

            RouterManager.getService(t.getBaseActivity()).toExamPreviewPopActivity(bundle);
        }
    }
}
