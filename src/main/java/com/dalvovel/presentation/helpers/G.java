/*
 * Gathers app-wide constants: preference and intent keys, request codes, storage directories under
 * one SD-card root, code/label array pairs for course categories, and channel fragment tags. Two
 * strings are read from app resources, and the storage root from SdCardUtil, while the class
 * initializes, so G must not be touched before BaseApplication.getInstance() can serve resources.
 * Each *_des array is a display list aligned by index with the code array before it.
 */
package com.dalvovel.presentation.helpers;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.common.utils.SdCardUtil;

/**
 * 所有静态常量，都放在这个类中
 */
public class G {

	public static final String FLAG = "flag";//启动页标识
	public static final String TYPE = "type";

	public static final String USERNAME = "username";//login
	public static final String PASSWORD = "password";
	public static final String ISFIRSTPRACTICE = "isfirstpractice";
	/**
	 * 上次登录成功的用户名和密码
	 */
	public static final String P_USERNAME = "P_USERNAME";//login
	public static final String P_PASSWORD = "P_PASSWORD";
	/**
	 * 上传table名
	 */
	public static final String upload = BaseApplication.getInstance().getResources().getString(R.string.upload);
	/**
	 * 所有存储的根目录
	 */
	public static final String STORAGEPATH = SdCardUtil.getNormalSDCardPath() + "/dalvovel360/";
	public static final String check_update_url = BaseApplication.getInstance().getResources().getString(R.string.check_update_url);
	/**
	 * STORAGEPATH already ends in a slash, so names are appended directly; a root of /sdcard gives
	 * /sdcard/dalvovel360/dalvovel360.apk.
	 */
	public static final String UPDATE_APP_SAVE_PATH = STORAGEPATH + "dalvovel360.apk";//apk下载路径地址

	/**
	 * request code
	 */
	public static final int ACTION_CAMERA = 1;//相机
	/**
	 * The five request codes are distinct, 1 to 5, so a returned result can be matched back to the
	 * action that started it.
	 */
	public static final int ACTION_ALBUM = 2;//相册
	public static final int ACTION_BARCODE = 3;//扫描二维码
	public static final int ACTION_RECORDER = 4;//录音
	public static final int ACTION_ADDRESSLIST = 5;//获取联系人


	/**
	 * app目录
	 */
	public static final String APPIMAGE = STORAGEPATH + "img/";//图片
	/**
	 * 图片缩略图
	 */
	public static final String IMAGETHUMBNAIL = STORAGEPATH + "thumbnail/";//图片缩略图目录
	/**
	 * 录音存储目录
	 */
	public static final String APP_RECORD = STORAGEPATH + "record/";
	
	/**
	 * 错误日志存放地址
	 */
	public static final String ERROR_LOG = STORAGEPATH + "error_log/";
	
	/**
	 * 音乐存放地址
	 */
	public static final String APP_MUSIC = STORAGEPATH + "music/";

	public static final String APP_Gif = STORAGEPATH + "gif/";
	/**
	 * “提醒”铃声
	 */
	public static final String RING = "ring";
	/**
	 * “提醒”振动
	 */
	public static final String VIBRATION = "vibration";
	/**
	 * 签名key
	 */
	public static final String AUTH_KEY = "AUTH_KEY_PLACEHOLDER";
	public static final String APPNAME = "dalvovel360";

	/**
	 * Pairs by index with instrumental_music_des: index 2 sends "102" and shows 吉他. Both arrays
	 * hold 10 entries, so any edit must keep them aligned.
	 */
	public static String[] instrumental_music = {"100", "101", "102", "103", "104", "105", "106", "107", "108", "199"};//作为发送消息体的参数
	public static String[] instrumental_music_des = {"器乐培训", "钢琴", "吉他", "古筝", "小提琴", "二胡", "萨克斯", "竹笛", "琵琶","其他器乐"};//作为界面展示的内容

	public static String[] vocal_music = {"200", "201", "202", "203", "204", "205", "206", "207", "299"};//作为发送消息体的参数
	public static String[] vocal_music_des = {"声乐培训", "少儿声乐", "美声", "通俗", "民族", "合唱", "播音主持", "戏曲","其他声乐"};//作为界面展示的内容

	public static String[] theory = {"300", "301", "302", "303", "399"};//作为发送消息体的参数
	public static String[] theory_des = {"理论培训", "视唱练耳", "音乐考级", "舞蹈考级", "其他理论"};//作为界面展示的内容

	/**
	 * shop_tag, teach_type and class_mode all start their codes from "1", so a code such as "2"
	 * means something different depending on which array it came from.
	 */
	public static String[] shop_tag = {"1","2","3","4","5","6","7","8"};//作为发送消息体的参数
	public static String[] shop_tag_des = {"学习反馈","主题活动","小班","资深外教","免费WIFI","免费试听","送教程","免费停车"};//作为界面展示的内容

	public static String[] teach_type = {"1","2"};//作为发送消息体的参数
	public static String[] teach_type_des = {"老师上门","学生上门"};//作为界面展示的内容

	public static String[] class_mode = {"1","2","3","4"};//作为发送消息体的参数
	public static String[] class_mode_des = {"一对一","一对多","小班","大班"};//作为界面展示的内容

	/**************頻道*****************/
	//最近更新
	public static final String DEFAULT_FRAG = "recent";
	/**
	 * DEFAULT_FRAG and RECENT_FRAG are equal strings, so a default selection and an explicit
	 * recent selection cannot be told apart by tag.
	 */
	public static final String RECENT_FRAG = "recent";
	public static final String TOP_FRAG = "top";
	public static final String DIR_FRAG = "dir";
	public static final String LABEL_FRAG = "label";
	public static final String NOTE_GRAG = "note";
	public static final String CARS_FRAG = "cars";
	//看新闻
	public static final String NEWS_FRAG = "news";
	public static final String NBA_FRAG = "nba";
	public static final String JOKES_FRAG = "jokes";

}
