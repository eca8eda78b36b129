/*
 * Walks the exam-report screens reached from the exam home of account 2018001 and checks that each
 * shows figures derived from stubs/data/exam.json. The private helpers wait on asynchronous
 * loading: home waits for the data layout, row for a bound view holder, page for a pager
 * fragment's view, and list combines page with that fragment's score list. Each test opens a
 * screen by clicking labelled text and picks up the started activity with next. It then asserts on
 * visible texts, adapter counts, the pager position or the intent extras handed to the follow-on
 * screen.
 */
package com.dalvovel.presentation.modules.examRelated.views;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.examRelated.adapters.ExamNumAdapter;
import com.dalvovel.presentation.modules.examRelated.adapters.FragmentAdapter;
import com.dalvovel.presentation.modules.main.views.HomeFragment;
import com.dalvovel.testing.AppTest;
import com.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import widget.WheelView;

import static com.dalvovel.presentation.modules.main.views.HomeFragmentTest.click;
import static com.dalvovel.presentation.modules.main.views.HomeFragmentTest.openExamHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The exam reports from the exam home of 李明 (2018001, room 11 with 王芳 and 张伟), against the marks of
 * stubs/data/exam.json: the latest exam 302 has 语文 91/74/68, 数学 86/89/40, 英语 73/97/76.
 */
public class ExamReportsTest extends AppTest {

    private static HomeFragment home() {
        HomeFragment home = openExamHome("2018001");
        // Waiting for the data layout keeps every later click from landing on a home that has not
        // loaded yet.
        assertTrue(waitFor(() -> home.getViewDatabinding().llHaveData.getVisibility() == View.VISIBLE));
        return home;
    }

    private static View row(EasyRecyclerView list, int position) {
        RecyclerView rv = list.getRecyclerView();
        // A view holder exists only once the row has been bound and laid out, so asking earlier
        // gives null; polling avoids racing the adapter's data load.
        assertTrue(waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View page(FragmentAdapter adapter, int position) {
        // The wait can only pass if getItem hands back the fragment the pager actually attached,
        // since a detached instance never gets a view.
        Fragment f = adapter.getItem(position);
        assertTrue(waitFor(() -> f.getView() != null));
        return f.getView();
    }

    /** The exam list of a history tab. */
    private static EasyRecyclerView list(FragmentAdapter pages, int position) {
        // Called only for its wait, so the binding below is read after the tab's fragment has a
        // view.
        page(pages, position);
        return ((ScoreReportFragment) pages.getItem(position)).getViewDatabinding().recycleViewScore;
    }

    /** The question numbers' marks: 11 full, 12 part, 13 none. */
    private static List<Integer> numberTypes(ExamAnalysisViewPagerActivity analysis) {
        // The list keeps adapter order, so position i is question i+1, and the tests compare whole
        // lists against it.
        ExamNumAdapter adapter = (ExamNumAdapter) analysis.getViewDatabinding().recycleViewScore.getRecyclerView().getAdapter();
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            types.add(adapter.getItem(i).type);
        }
        return types;
    }

    /** The page a ViewPager shows now. */
    private static View shownPage(ViewPager pager) {
        // Before layout the width is 0 and every page would sit at left 0, so the first child
        // would match whatever is selected.
        assertTrue(waitFor(() -> pager.getWidth() > 0 && pager.getChildCount() > 0));
        for (int i = 0; i < pager.getChildCount(); i++) {
            // For example, with width 480 and item 2 selected, scrollX is 960 and the child laid
            // out at left 960 is returned.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    /** One report page per subject tab, each against the class figures. */
    @Test
    public void subjectReportPerTab() {
        click(home(), "分数与报告");
        TopicAnalysisActivity report = next(TopicAnalysisActivity.class);
        EasyRecyclerView tabs = report.getViewDatabinding().content.recycleViewScore;
        assertTrue(waitFor(() -> report.getViewDatabinding().content.viewpager.getAdapter() != null));
        // Four tabs: one for the whole exam plus one per subject of the latest exam, which has
        // three subjects.
        assertEquals(4, tabs.getRecyclerView().getAdapter().getItemCount());
        FragmentAdapter pages = (FragmentAdapter) report.getViewDatabinding().content.viewpager.getAdapter();
        // class totals 250 / 260 / 184
        assertTrue(texts(page(pages, 0)).containsAll(Arrays.asList("七年级期中考试学情分析报告", "班级平均分231.3分", "班级最高分260分")));

        // Clicking tab row 2 must move the pager to the same index; idle lets the page change
        // settle before getCurrentItem is read.
        row(tabs, 2).performClick();
        idle();
        assertEquals(2, report.getViewDatabinding().content.viewpager.getCurrentItem());
        // The averages come from the three marks in each subject: (250+260+184)/3 = 231.3 for the
        // whole exam and (86+89+40)/3 = 71.7 for this subject, whose top mark is 89.
        assertTrue(texts(page(pages, 2)).containsAll(Arrays.asList("数学考试学情分析报告", "我的得分 86分", "班级平均分71.7分", "班级最高分89分")));
    }

    /** Question by question, my mark against the class, the answer crop, another subject from the wheel. */
    @Test
    public void questionByQuestionAndSubjectFromWheel() {
        click(home(), "试卷分析");
        ExamAnalysisViewPagerActivity analysis = next(ExamAnalysisViewPagerActivity.class);
        EasyRecyclerView numbers = analysis.getViewDatabinding().recycleViewScore;
        // Five question numbers in the first subject; its 91 is 10+10+10+27+34, giving three full
        // marks (11) and two partial marks (12).
        assertTrue(waitFor(() -> numbers.getRecyclerView().getAdapter().getItemCount() == 5));
        // 语文 91: 10 10 10 27 34 of 10 10 10 30 40
        assertEquals(Arrays.asList(11, 11, 11, 12, 12), numberTypes(analysis));

        // Row 3 is question 4; clicking it must turn the vertical pager to the same index.
        row(numbers, 3).performClick();
        idle();
        assertEquals(3, analysis.getViewDatabinding().verticalViewPager.getCurrentItem());
        FragmentAdapter pages = (FragmentAdapter) analysis.getViewDatabinding().verticalViewPager.getAdapter();
        click(page(pages, 3), "查看我的答案");
        // The crop is the question's box with every value doubled by the zoom of 2: 10→20, 70→140,
        // 130→260 and 50→100.
        Intent crop = next(ExamPreviewPopActivity.class).getIntent();
        // question 4 sits at 10,70 130x50 on the sheet, zoom 2
        assertEquals(Arrays.asList("http://127.0.0.1:18080/files/exam/302_101_1_1.png?x-oss-process=image/crop,x_20,y_140,w_260,h_100"),
                crop.getBundleExtra("bundle").getStringArrayList("sheetList"));

        // The wheel is driven with raw touches: down at its centre, then up by half and then by a
        // full item height (a fifth of its height), spread over 1200 ms so it reads as a slow
        // drag, ending one item further on at index 1.
        click(analysis, "选择科目");
        WheelView wheel = analysis.selectPopupWindow1.getContentView().findViewById(R.id.id_wheel_view);
        assertTrue(waitFor(() -> wheel.getHeight() > 0));
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        float itemHeight = wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, x, y - itemHeight / 2, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_MOVE, x, y - itemHeight, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, x, y - itemHeight, 0));
        // idleFor lets the wheel's settling scroll finish before the selection is read.
        idleFor(500);
        assertEquals(1, wheel.getCurrentItem());
        // Confirming reloads the numbers for the chosen subject asynchronously, hence the polled
        // check; against full marks of 10 10 10 30 40, the marks 10 10 0 30 36 give 11, 11, 13,
        // 11, 12.
        analysis.selectPopupWindow1.getContentView().findViewById(R.id.tv_ensure).performClick();
        // 数学 86: 10 10 0 30 36
        assertTrue(waitFor(() -> numberTypes(analysis).equals(Arrays.asList(11, 11, 13, 11, 12))));
    }

    /** Classmates ranked by score; a row opens that classmate's answers. */
    @Test
    public void classmatesRankedAndOneClassmatesAnswers() {
        click(home(), "分数与报告");
        TopicAnalysisActivity report = next(TopicAnalysisActivity.class);
        assertTrue(waitFor(() -> report.getViewDatabinding().content.viewpager.getAdapter() != null));
        // The classmates link sits on the whole-exam tab, page 0.
        click(page((FragmentAdapter) report.getViewDatabinding().content.viewpager.getAdapter(), 0), "同学成绩");
        ClassmatesScoreActivity mates = next(ClassmatesScoreActivity.class);
        EasyRecyclerView list = mates.getViewDatabinding().content.recycleViewScore;
        // Three classmates ranked by total, 260, 250, 184, so the top row holds 260 and the last
        // row holds 184.
        assertTrue(waitFor(() -> list.getRecyclerView().getAdapter().getItemCount() == 3));
        assertEquals(Arrays.asList("1", "王芳", "260"), texts(row(list, 0)));
        assertEquals(Arrays.asList("3", "张伟", "184"), texts(row(list, 2)));
        assertEquals("七年级期中考试(全科)", mates.getViewDatabinding().content.layoutTitle.tvCourse.getText().toString());

        // The top row opens that classmate's answers in the same analysis screen; textStudentName
        // tells whose answers are shown.
        row(list, 0).performClick();
        ExamAnalysisViewPagerActivity analysis = next(ExamAnalysisViewPagerActivity.class);
        assertEquals("王芳", analysis.getViewDatabinding().textStudentName.getText().toString());
        // 王芳's 语文 74: 10 0 10 24 30
        assertTrue(waitFor(() -> numberTypes(analysis).equals(Arrays.asList(11, 13, 11, 12, 12))));
        FragmentAdapter pages = (FragmentAdapter) analysis.getViewDatabinding().verticalViewPager.getAdapter();
        // Page 4 is the fifth question, where the classmate's 30 of 40 is a partial mark; the page
        // must be current before its button is clicked.
        analysis.getViewDatabinding().verticalViewPager.setCurrentItem(4);
        idle();
        click(page(pages, 4), "查看Ta的答案");
        // At the same zoom of 2 as above, this crop is a box at 10,20 of size 130x120 on the
        // classmate's sheet.
        assertEquals("http://127.0.0.1:18080/files/exam/302_102_1_2.png?x-oss-process=image/crop,x_20,y_40,w_260,h_240",
                next(ExamPreviewPopActivity.class).getIntent().getBundleExtra("bundle").getStringArrayList("sheetList").get(0));
    }

    /** The original sheets page by page; a page opens enlargeable, loaded from the server. */
    @Test
    public void answerSheetsOpenAndEnlarge() {
        click(home(), "查看原卷");
        ExamPreviewActivity preview = next(ExamPreviewActivity.class);
        // Four sheet pages across the exam, and the subject label follows the page: the first is
        // the first subject, and index 2 belongs to the second subject.
        assertEquals("1/4", preview.getViewDatabinding().textPagerNum.getText().toString());
        assertEquals("语文", preview.getViewDatabinding().textSubject.getText().toString());
        // Passing false jumps without a smooth scroll, so after idle both the label and shownPage
        // already reflect page 2.
        preview.getViewDatabinding().vpPreview.setCurrentItem(2, false);
        idle();
        assertEquals("数学", preview.getViewDatabinding().textSubject.getText().toString());
        shownPage(preview.getViewDatabinding().vpPreview).performClick();

        ExamPreviewPopActivity pop = next(ExamPreviewPopActivity.class);
        // The enlarged view opens at the tapped page, index 2, which the counter shows from one as
        // 3/4.
        assertEquals(2, pop.getViewDatabinding().vpPreview.getCurrentItem());
        assertEquals("3/4", pop.getViewDatabinding().textPagerNum.getText().toString());
        PhotoView photo = (PhotoView) shownPage(pop.getViewDatabinding().vpPreview);
        // the sheet arrives from the stand-in in place of the placeholder, and can be zoomed
        assertTrue(waitFor(() -> photo.getDrawable() instanceof GlideBitmapDrawable));
        assertTrue(photo.canZoom());
        // The scale has to hold at the maximum within 0.01, which shows that zoom works on the
        // loaded bitmap.
        photo.setScale(photo.getMaximumScale());
        assertEquals(photo.getMaximumScale(), photo.getScale(), 0.01f);
    }

    /** The exam history by subject: reports open the subject report, original papers the sheets. */
    @Test
    public void historyBySubjectInItsKinds() {
        HomeFragment home = home();
        click(home, "历次报告");
        ScoreReportActivity history = next(ScoreReportActivity.class);
        assertEquals("成绩报告", history.getViewDatabinding().toolbarTitle.getText().toString());
        FragmentAdapter pages = (FragmentAdapter) history.getViewDatabinding().viewpager.getAdapter();
        // 全部 + the 11 subjects of 初中
        assertEquals(12, pages.getCount());
        EasyRecyclerView all = list(pages, 0);
        // Two past exams for the whole-exam tab, newest first, with totals 250 and 238.
        assertTrue(waitFor(() -> all.getRecyclerView().getAdapter().getItemCount() == 2));
        assertTrue(texts(row(all, 0)).containsAll(Arrays.asList("七年级期中考试", "250分")));
        assertTrue(texts(row(all, 1)).containsAll(Arrays.asList("七年级第一次月考", "238分")));

        // Clicking subject tab row 3 turns the pager to page 3, whose list shows only that
        // subject's exams; its older row carries 91.
        row(history.getViewDatabinding().recycleViewScore, 3).performClick();
        idle();
        EasyRecyclerView english = list(pages, 3);
        assertTrue(waitFor(() -> english.getRecyclerView().getAdapter().getItemCount() == 2));
        assertTrue(texts(row(english, 1)).contains("91分"));
        row(english, 0).performClick();
        TopicAnalysisActivity report = next(TopicAnalysisActivity.class);
        assertTrue(waitFor(() -> report.getViewDatabinding().content.viewpager.getAdapter() != null));
        // Opened from one subject's history row, the report holds a single page rather than the
        // four tabs.
        assertEquals(1, report.getViewDatabinding().content.viewpager.getAdapter().getCount());
        assertTrue(texts(page((FragmentAdapter) report.getViewDatabinding().content.viewpager.getAdapter(), 0))
                .containsAll(Arrays.asList("英语考试学情分析报告", "我的得分 73分")));

        click(home, "历次原卷");
        ScoreReportActivity papers = next(ScoreReportActivity.class);
        FragmentAdapter paperPages = (FragmentAdapter) papers.getViewDatabinding().viewpager.getAdapter();
        EasyRecyclerView paperList = list(paperPages, 0);
        // Row 1 is the older exam, whose sheets are one page for each of three subjects, hence
        // 1/3.
        row(paperList, 1).performClick();
        ExamPreviewActivity sheets = next(ExamPreviewActivity.class);
        // 月考: 语文, 数学, 英语 one page each
        assertEquals("1/3", sheets.getViewDatabinding().textPagerNum.getText().toString());
    }
}
