/*
 * Runs a matching exercise in which items on a left list are joined to items on a right list by
 * drawn lines. initData reads the question's answer into two option lists and wraps each option
 * with its original index. The lists are shuffled while answering, and kept in order in
 * performance mode, where stored "left-right" pairs become linesMap and the lines are shown
 * read-only. Missing option audio is downloaded, after a storage-permission request if needed.
 * downloadMp3Callback enables the matching item, and onLineDraw forwards each new set of lines
 * through mFunctions.
 */
package com.alvolio.music.modules.practice.widget;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.transition.Fade;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.squareup.otto.Subscribe;
import com.alvolio.music.base.BaseTestingFragment;
import com.alvolio.music.common.animations.DetailsTransition;
import com.alvolio.music.common.constants.G;
import com.alvolio.music.common.net.Tag;
import com.alvolio.music.common.views.DialogTextViewPreviewFragment;
import com.alvolio.music.common.views.LigatureRelativeLayout;
import com.alvolio.music.event.LineDrawEvent;
import com.alvolio.music.event.SubmitEvent;
import com.alvolio.music.modules.practice.beans.DownloadBean;
import com.alvolio.music.modules.practice.beans.ItemWrapper;
import com.alvolio.music.modules.practice.beans.LigatureAnswer;
import com.alvolio.music.modules.practice.vo.request.LoadMp3Request;
import com.alvolio.music.utils.FunctionException;
import com.alvolio.music.utils.JsonUtils;
import com.alvolio.music.utils.StringUtils;
import com.dalvovel.presentation.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LigatureFragment extends BaseTestingFragment<LigatureAnswer> implements LigatureRelativeLayout.OnLineDrawListener, LigatureRelativeLayout.OnInitMusicItemListener {

	/**
	 * Keys are 1-based left numbers and values the right numbers joined to them. It stays null
	 * outside performance mode until the layout reports a drawn line.
	 */
	private Map<Integer, List<Integer>> linesMap;

	@Bind(R.id.lll_ligature)
	LigatureRelativeLayout lll_ligature;
	/**
	 * Kept in display order, shuffled in answer mode. Each wrapper's index is the option's
	 * original position, and the adapter positions the layout passes back index these lists
	 * directly.
	 */
	List<ItemWrapper<LigatureAnswer.OptionsBean>> mLeftWrappers;
	List<ItemWrapper<LigatureAnswer.OptionsBean>> mRightWrappers;

	/**
	 * Side of the last clicked music item (0 left, 1 right), so leaving the page clears only that
	 * side's play mark.
	 */
	private int mType = 0;

	/**
	 * Missing-audio tags whose download waits for the storage-permission result.
	 */
	private List<Tag> mPendingTags = new ArrayList<>();

	@Override
	protected void initPerformanceBySubClass() {
		// The verdict is shown only for these question kinds. Answer "1" gives green "correct";
		// "2" gives "wrong" and anything else "unanswered", both in orange with the correct answer
		// shown below.
		if (practiceBean.question_type == 11 || (practiceBean.question_type == 4 && practiceBean.stype == 2)) {
			if (practiceBean.answer.equals("1")) {
				tv_right_wrong.setText("正确");
				tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.green));
			} else {
				if (practiceBean.answer.equals("2")) {
					tv_right_wrong.setText("错误");
				} else {
					tv_right_wrong.setText("未答题");
				}
				tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.orange));
				tv_result.setVisibility(View.VISIBLE);
				// A list such as [1-2, 2-1] prints as "1-2, 2-1" once the brackets are stripped.
				tv_result.setText("正确答案:" + mAnswer.correct.toString().replace("[", "").replace("]", ""));
			}
		}
	}

	@Override
	protected int getPracticeTypeConstants() {
		return 0;
	}

	@Override
	protected String getBanzouUrl() {
		return null;
	}

	@Override
	protected String getDownloadUrl() {
		return null;
	}

	@Override
	protected void generateDownloadBean(String url) {

		downloadBean = new DownloadBean(url, fileName, 11);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_ligature;
	}

	@Override
	public void initData() {
		super.initData();
		// In performance mode a wrong answer ("2") draws the student's own upload_answer pairs,
		// which initView colours orange. Any other answer draws the correct pairs. Outside
		// performance mode linesMap is left null.
		if (StringUtils.isPerformance(mActivity.getType())) {
			mAnswer = JsonUtils.deserialize(practiceBean.question_answer, LigatureAnswer.class);
			if (practiceBean.answer.equals("2") && StringUtils.isPerformance(mActivity.getType())) {
				linesMap = analysisCorrectAnswer(generatorAnswerList(practiceBean.upload_answer));
			} else {
				linesMap = analysisCorrectAnswer(mAnswer.correct);
			}
		} else {
			mAnswer = JsonUtils.deserialize(practiceBean.answer, LigatureAnswer.class);
		}
		// The wrappers are built only once, so a repeated initData keeps the shuffled order and
		// the positions already shown stay valid. options.get(0) is the left column and
		// options.get(1) the right.
		if (mLeftWrappers == null) {
			mLeftWrappers = new ArrayList<>();
			if (!StringUtils.isPerformance(mActivity.getType())) {
				mLeftWrappers = disruptOrder(mAnswer.options.get(0), mLeftWrappers, true, 0);
			} else {
				mLeftWrappers = disruptOrder(mAnswer.options.get(0), mLeftWrappers, false, 0);
			}
		}
		if (mRightWrappers == null) {
			mRightWrappers = new ArrayList<>();
			if (!StringUtils.isPerformance(mActivity.getType())) {
				mRightWrappers = disruptOrder(mAnswer.options.get(1), mRightWrappers, true, 1);
			} else {
				mRightWrappers = disruptOrder(mAnswer.options.get(1), mRightWrappers, false, 1);
			}
		}
	}

	/**
	 * Each string must hold a '-', or strs[1] throws. For example, ["1-2","1-3","2-1"] gives
	 * {1:[2,3], 2:[1]}, and a repeated pair is added twice.
	 */
	private Map<Integer, List<Integer>> analysisCorrectAnswer(List<String> correct) {
		Map<Integer, List<Integer>> map = new HashMap<>();
		List<Integer> list = null;
		for (String s : correct) {
			String[] strs = s.split("-");
			int key = StringUtils.parseInt(strs[0]);
			int value = StringUtils.parseInt(strs[1]);
			list = map.get(key);
			if (list == null) {
				list = new ArrayList<>();
				list.add(value);
				map.put(key, list);
			} else {
				list.add(value);
			}
		}
		return map;
	}

	/**
	 * Clears and refills the given list, wrapping each option with its index before any shuffle,
	 * so the original position survives reordering. Items whose audio file is not yet on disk
	 * start disabled.
	 */
	private List<ItemWrapper<LigatureAnswer.OptionsBean>> disruptOrder(List<LigatureAnswer.OptionsBean> items, List<ItemWrapper<LigatureAnswer.OptionsBean>> wrappers, boolean needDiscrupOrder, int leftOrRight) {
		ItemWrapper<LigatureAnswer.OptionsBean> itemWrapper;
		wrappers.clear();
		for (int i = 0, count = items.size(); i < count; i++) {
			itemWrapper = new ItemWrapper<>(i, items.get(i));
			if (!StringUtils.isEmpty(items.get(i).audio)) {
				String url = items.get(i).audio;
				File file = new File(G.APP_MUSIC + File.separator + StringUtils.getHttpFileName(url));
				if (file.exists()) {
					itemWrapper.enalbe = true;
				} else {
					itemWrapper.enalbe = false;
					// Missing files waiting for the grant are remembered, so the permission
					// callback downloads every one of them.
					currTag = new Tag(url, leftOrRight);
					// Below Android M storage permissions need no runtime grant, so the file is
					// downloaded at once.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						if (ContextCompat.checkSelfPermission(mActivity, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
								ContextCompat.checkSelfPermission(mActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
							download(url);
						} else {
							mPendingTags.add((Tag) currTag);
							// Each missing file while the permission is not granted adds its tag
							// and issues another request with the same code.
							requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
									1001);
						}
					} else {
						download(url);
					}
				}
			}
			wrappers.add(itemWrapper);
		}
		// Shuffling after wrapping leaves each wrapper's index pointing to its option in mAnswer.
		if (needDiscrupOrder) {
			Collections.shuffle(wrappers);
		}
		return wrappers;
	}

	@Override
	public void initView() {
		super.initView();
		if (practiceBean.answer.equals("2") && StringUtils.isPerformance(mActivity.getType())) {
			lll_ligature.setPathColor(R.color.orange);
		}
		// Lines can be drawn only when answering, not in performance mode.
		lll_ligature.setCanDrawLine(!StringUtils.isPerformance(mActivity.getType()));
		lll_ligature.setListLeft(mLeftWrappers);
		lll_ligature.setListRight(mRightWrappers);
		lll_ligature.setMap(linesMap);
	}

	@Override
	@Subscribe
	public void subscribeSubmitEvent(SubmitEvent event) {
		super.subscribeSubmitEvent(event);
		// The correct answer arrives in original numbering and is shown in display numbering, so
		// it matches the shuffled screen.
		if (StringUtils.isLigature(practiceBean)) {
			if (!StringUtils.isEmpty(event.data.correct)) {
				tv_result.setText("正确答案:" + generateDiscrupOrderAnswer(event.data.correct));
			} else {
				tv_result.setText("正确答案:" + "空");
			}
		}
	}

	/**
	 * With left wrapper indexes [1,0] and right [0,1], "1-2,2-1" becomes "2-2,1-1". Each pair is
	 * mapped through getItemIndex, and the trailing comma is removed.
	 */
	private String generateDiscrupOrderAnswer(String res) {
		StringBuilder stringBuilder = new StringBuilder();
		String[] strs = res.split(",");
		String[] indexs;
		int left;
		int right;
		for (String s : strs) {
			indexs = s.split("-");
			left = getItemIndex(indexs[0], 0);
			right = getItemIndex(indexs[1], 1);
			stringBuilder.append(left).append("-").append(right).append(",");
		}
		if (stringBuilder.length() > 0) {
			stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
		}
		return stringBuilder.toString();
	}

	/**
	 * The list Arrays.asList returns is fixed-size, which is enough because analysisCorrectAnswer
	 * only reads it.
	 */
	private List<String> generatorAnswerList(String res) {
		String[] strs = res.split(",");
		return Arrays.asList(strs);
	}

	/**
	 * Returns the 1-based display position of the wrapper whose 1-based original index equals
	 * realIndex. It returns 0 when none matches or type is neither 0 nor 1.
	 */
	private int getItemIndex(String realIndex, int type) {
		int count;
		switch (type) {
			case 0:
				count = mLeftWrappers.size();
				for (int i = 0; i < count; i++) {
					if ((mLeftWrappers.get(i).index + 1) == StringUtils.parseInt(realIndex)) {
						return i + 1;
					}
				}
				break;
			case 1:
				count = mRightWrappers.size();
				for (int i = 0; i < count; i++) {
					if ((mRightWrappers.get(i).index + 1) == StringUtils.parseInt(realIndex)) {
						return i + 1;
					}
				}
				break;
			default:
				break;
		}
		return 0;
	}

	@Override
	public void resetLineMap() {
		super.resetLineMap();
		// The view may already be unbound when this runs.
		if (lll_ligature != null) {
			lll_ligature.resetImageSrc();
		}
	}

	@Override
	public void initEvent() {
		super.initEvent();
		lll_ligature.setOnMusicClickListener(new LigatureRelativeLayout.OnMusicClickListener() {
			@Override
			public void onMusicClick(int adapterPosition, boolean checked, int type) {
				mType = type;
				// Any playing audio stops first. Unchecking stops playback, and checking marks the
				// item and plays its file by name.
				mTActivity.realseMediaPlayer();
				if (checked) {
					releaseRunnable();
					updateRecycleViewItemStatus(adapterPosition, type);
					String audioUrl = "";
					switch (type) {
						case 0:
							audioUrl = mLeftWrappers.get(adapterPosition).item.audio;
							break;
						case 1:
							audioUrl = mRightWrappers.get(adapterPosition).item.audio;
							break;
						default:
							break;
					}
					mTActivity.realItemAudio(StringUtils.getHttpFileName(audioUrl));
				}
			}
		});
		lll_ligature.setOnImageClickListener(new LigatureRelativeLayout.OnImageClickListener() {
			@Override
			public void onImageClick(int adapterPosition, ImageView imageView, int type) {
				// All images of that side are passed in display order, so adapterPosition picks
				// the tapped one.
				showPreviewDialog(imageView, generatImageUrls(type), adapterPosition);
			}
		});
		lll_ligature.setOnTextViewClickListener(new LigatureRelativeLayout.OnTextViewClickListener() {
			@Override
			public void onTextViewClick(int adapterPosition, TextView textView, int type) {
				previewTextView(textView, adapterPosition);
			}
		});
		lll_ligature.setOnLineDrawListener(this);

		lll_ligature.setOnInitMusicItemListener(this);
	}

	private DialogTextViewPreviewFragment mDialogTextViewPreviewFragment;

	private void previewTextView(TextView textView, int position) {
		// Only one text preview is kept: the previous one is removed before a new one is added.
		if (mDialogTextViewPreviewFragment != null) {
			getChildFragmentManager().beginTransaction().remove(mDialogTextViewPreviewFragment).commit();
		}
		mDialogTextViewPreviewFragment = DialogTextViewPreviewFragment.newInstance(textView.getText().toString(),
				position);
		// Shared-element transitions exist only from Lollipop on. The text view's transition name
		// links it to the preview.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			mDialogTextViewPreviewFragment.setSharedElementEnterTransition(new DetailsTransition());
			mDialogTextViewPreviewFragment.setEnterTransition(new Fade());
			setExitTransition(new Fade());
			mDialogTextViewPreviewFragment.setSharedElementReturnTransition(new DetailsTransition());
		}
		getChildFragmentManager().beginTransaction().addSharedElement(textView, ViewCompat.getTransitionName(textView)).
				add(mDialogTextViewPreviewFragment, StringUtils.randomStr(5)).addToBackStack(null).commit();

	}

	private ArrayList<String> generatImageUrls(int type) {
		ArrayList<String> imageUrls = new ArrayList<>();
		switch (type) {
			case 0:
				for (ItemWrapper<LigatureAnswer.OptionsBean> bean : mLeftWrappers) {
					imageUrls.add(bean.item.image);
				}
				break;
			case 1:
				for (ItemWrapper<LigatureAnswer.OptionsBean> bean : mRightWrappers) {
					imageUrls.add(bean.item.image);
				}
				break;
			default:
				break;
		}
		return imageUrls;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 1001) {
			// Downloads every pending url, or currTag's url when none is pending, whatever
			// grantResults holds.
			if (mPendingTags.isEmpty()) {
				download(currTag.url);
			} else {
				for (Tag t : mPendingTags) {
					currTag = t;
					download(t.url);
				}
				// Clearing means a later permission result will not download these files again.
				mPendingTags.clear();
			}
		}
	}

	@Override
	public void downloadMp3Callback(String url, Object tag) {
		// A successful download enables the item holding that url on its side. A failed one
		// deletes the file so the next check does not find a partial copy.
		Tag t = (Tag) tag;
		if (t.isDownloaded) {
			int position = findPosition(t.url, t.leftOrRight);
			lll_ligature.updateRecycleViewItemEnable(position, t.leftOrRight);
		} else {
			File file = new File(G.APP_MUSIC + File.separator + StringUtils.getHttpFileName(t.url));
			if (file.exists()) {
				file.delete();
			}
		}
	}

	/**
	 * Returns the first display position whose audio equals url, falling back to 0 when none
	 * matches or the side is neither 0 nor 1.
	 */
	private int findPosition(String url, int leftOrRight) {
		int count;
		switch (leftOrRight) {
			case 0:
				count = mLeftWrappers.size();
				for (int i = 0; i < count; i++) {
					if (url.equals(mLeftWrappers.get(i).item.audio)) {
						return i;
					}
				}
				break;
			case 1:
				count = mRightWrappers.size();
				for (int i = 0; i < count; i++) {
					if (url.equals(mRightWrappers.get(i).item.audio)) {
						return i;
					}
				}
				break;
			default:
				break;
		}
		return 0;
	}

	@Override
	public void loadMp3Callback(DownloadBean downloadBean, String tag) {
	}

	@Override
	public void resetSubClassStatus() {
		super.resetSubClassStatus();
		// Position -1 clears the play mark on both sides.
		updateRecycleViewItemStatus(-1, 0);
		updateRecycleViewItemStatus(-1, 1);
	}

	@Override
	protected void doSomethingAfaterLeaveBySubClass() {
		super.doSomethingAfaterLeaveBySubClass();
		// Only the side last clicked in the music listener is cleared.
		resetRecycleViewItemStatus(mType);
		lll_ligature.clearLastViewStatus();
	}

	@Override
	public void resetRecycleViewItemStatus() {
		super.resetRecycleViewItemStatus();
		resetSubClassStatus();
	}

	private void updateRecycleViewItemStatus(int position, int type) {
		if (lll_ligature != null) {
			lll_ligature.setmPlayCheckPosition(position, type);
		}
	}

	@Override
	public void checkIfBackGroundFileExist() {

	}

	private void resetRecycleViewItemStatus(int type) {
		lll_ligature.setmPlayCheckPosition(-1, type);
	}

	@Override
	public void onLineDraw(Map<Integer, List<Integer>> linesMap) {
		this.linesMap = linesMap;
		try {
			mFunctions.invokeFunc("FUNCTION_HAS_PARAM_NO_RESULT",
					new LineDrawEvent(index, practiceBean.question_type, linesMap));
		} catch (FunctionException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		lll_ligature.clearLastViewStatus();
		updateRecycleViewItemStatus(-1, 0);
		updateRecycleViewItemStatus(-1, 1);
	}

	@Override
	public void onInitMusicItem(int adapterPosition, RelativeLayout relativeLayout, int type) {
		String audioUrl = "";
		switch (type) {
			case 0:
				audioUrl = mLeftWrappers.get(adapterPosition).item.audio;
				break;
			case 1:
				audioUrl = mRightWrappers.get(adapterPosition).item.audio;
				break;
			default:
				break;
		}
		LoadMp3Request loadMp3Request = new LoadMp3Request(mActivity, audioUrl, 11, 2);
		DownloadBean downloadBean = iPracticeDownloadPresenter.mp3existsSync(loadMp3Request, audioUrl);
		if (downloadBean != null) {
			relativeLayout.setEnabled(true);
			relativeLayout.findViewById(R.id.rb).setEnabled(true);
		} else {
			iPracticeDownloadPresenter.mp3exists(loadMp3Request, loadMp3Request.url);
		}
	}
}
