package com.alvolio.music.common.net;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseApplication;

/**
 * 所有url的配置文件
 */
public class URLs {
    /**
     * All three values are read from string resources only once, when this class is first
     * initialised, through BaseApplication.getInstance(). If that call returns null at that point,
     * class initialisation fails and every later access to URLs throws. Resource changes made
     * after loading are not picked up. These fields must stay above the constants that concatenate
     * them, because a static initializer cannot refer by simple name to a field declared after it.
     * Every path below begins with "/", so the alvolio_server string should not end with a slash:
     * a value "X/" would give "X//api2/mobileLogin". host is not a compile-time constant, so these
     * URLs are built at run time rather than inlined into callers. Several constants share one
     * path. HOMEWORKERRORQUESTIONANALYZE and GETWEEKHOMEWORKRESULTINFO both use
     * /api2/homeworkErrorQuestionAnalyze, and UPLOADGAMERESULT and GET_PANIO_MUSIC_RESULT both use
     * /api2/uploadGameResult. Editing one of a pair does not change the other.
     */
    private static final String host = BaseApplication.getInstance().getResources()
            .getString(R.string.alvolio_server);
    /**
     * UPLOAD takes this resource value whole, without host in front, so uploads can go to a
     * different server than the api2 endpoints.
     */
    private static final String upload = BaseApplication.getInstance().getResources().getString(R.string.upload);
    /**
     * CHECK_UPDATE also uses this value whole, independent of host.
     */
    private static final String check_update_url = BaseApplication.getInstance().getResources().getString(R.string.check_update_url);
    
    /**
     * 检查版本更新
     */
    public static final String CHECK_UPDATE = check_update_url;
    /**
     * 获取验证码
     */
    public static final String GET_YZM = host + "/api2/mobileSendMessage";
    /**
     * 校验验证码
     */
    public static final String CHECK_YZM = host + "/api2/checkMessageCode";
    /**
     * 注册
     */
    public static final String REGIST = host + "/api2/mobileStudentRegister";
    /**
     * 登陆
     */
    public static final String LOGIN = host + "/api2/mobileLogin";

    /**
     * 重置密码快速登录
     */
    public static final String RESET = host + "/api2/mobileResetPasswd";

    /**
     * Path strings are sent exactly as written. The friend endpoints below spell "Firend", and
     * changing that spelling changes the path requested from the server.
     */
    public static final String LOGOUT = host+"/api2/mobileLogout";

    /**
     * 重置密码
     */
    public static final String RESET_PASSWORD = host + "/api2/resetPassword";

    /**
     * 意见反馈
     */
    public static final String FEEDBACK = host + "/api2/addIdea";

    /**
     * 学校推荐
     */
    public static final String SCHOOL_RECOMMEND = host + "/api2/getTopSchool";

    /**
     * 搜索学校
     */
    public static final String SCHOOL_SEARCH = host + "/api2/searchSchool";

    /**
     * 保存学生信息
     */
    public static final String SAVESTUDENTINFO = host + "/api2/saveStudentInfo";

    /**
     * 上传文件
     */
    public static final String UPLOAD = upload;

    /**
     * 练习试题
     */
    public static final String QUESTIONPRACTICE = host + "/api2/questionPractice";

    /**
     * 上传练习结果
     */
    public static final String UPLOADPRACTICERESULT = host + "/api2/uploadPracticeResult";

    /**
     * 收藏题
     */
    public static final String QUESTIONCOLLECTION = host + "/api2/questionCollection";
    /**
     * 删除收藏
     */
    public static final String DELQUESTIONCOLLECTION = host + "/api2/delQuestionCollection";
    /**
     * 获取试题解析结果
     */
    public static final String GETTESTRESULT = host + "/api2/getTestResult";
    /**
     * 获取试题集
     */
    public static final String GETPRACTICERESULT = host + "/api2/getPracticeResult";
    /**
     * 获取错题本解析结果
     */
    public static final String GETTESTRESULTINFO = host + "/api2/getTestResultInfo";
    /**
     * 获取收藏试题集
     */
    public static final String GETQUESTIONCOLLECTION = host + "/api2/getQuestionCollection";
    /**
     * 获取错题解析结果
     */
    public static final String GETERRORQUESTION = host + "/api2/getErrorQuestion";
    /**
     * 获得模拟试题
     */
    public static final String ADDPAPER = host + "/api2/addPaper";
    /**
     * 上传考试结果
     */
    public static final String UPLOADTESTRESULT = host + "/api2/uploadTestResult";
    /**
     * 练习错题
     */
    public static final String PRACTICEERRORQUESTIONANALYZE = host + "/api2/practiceErrorQuestionAnalyze";
    /**
     * 周末作业结果
     */
    public static final String HOMEWORKTESTRESULT = host + "/api2/homeworkTestResult";
    /**
     * 周末作业结果 测试
     */
    public static final String WEEKHOMEWORKTESTRESULT = host + "/api2/homeworkWeekTestResult";
    /**
     * 容易题 难题 错误率
     */
    public static final String TESTERRORQUESTIONANALYZE = host + "/api2/testErrorQuestionAnalyze";
    /**
     * 删除错题
     */
    public static final String DELERRORQUESTION = host + "/api2/delErrorQuestion";
    /**
     * 获得符合条件的试题（本地数据库没有此条件下的试题将会自动向服务器下载，若服务器也为空则返回空）
     */
    public static final String GETSPECIALQUESTION = host + "/api2/getSpecialQuestion";
    /**
     * 单题解析结果
     */
    public static final String SINGLETESTRESULT = host + "/api2/singleTestResult";
    /**
     * 获得会员套餐
     */
    public static final String VIPPACKAGE = host + "/api2/vip_package";
    /**
     * 购买会员
     */
    public static final String BUY_VIP = host + "/api2/buy_vip";
    /**
     * 支付宝支付结果验证
     */
    public static final String ALIPAYVERIFICATION = host + "/api2/alipay_mobile_notify_url";
    /**
     * 升级产品包
     */
    public static final String BUYPACKAGE = host + "/api2/buy_package";
    /**
     * 获取配置项信息
     */
    public static final String GETCFG = host + "/api2/getCfg";
    /**
     * 获取我的作业
     */
    public static final String GETMYTASK = host + "/api2/getMyTask";
    /**
     * 获取我的周末作业
     */
    public static final String GETMYWEEKTASK = host + "/api2/getMyTaskByWeek";
    /**
     * 作业结果
     */
    public static final String HOMEWORKERRORQUESTIONANALYZE = host + "/api2/homeworkErrorQuestionAnalyze";
    /**
     * 每个知识点的错题解析结果
     */
    public static final String GETHOMEWORKRESULTINFO = host + "/api2/getHomeworkResultInfo";
    /**
     * 每个知识点的错题解析结果
     */
    public static final String GETWEEKHOMEWORKRESULTINFO = host + "/api2/homeworkErrorQuestionAnalyze";

    /**
     * 轮播图 等 新数据结构
     */
    public static final String GETHOMEPAGEDATA = host + "/api2/getHomePageData";


    /**
     * 获取绑得学生信息
     */
    public static final String GET_BIND_STUDENT_INFO = host + "/api2/get_bind_student_info";

    /**
     * 获取类型游戏列表
     */
    public static final String GETPKGAMELIST = host + "/api2/getPkGameList";
    /**
     * 游戏
     */
    public static final String PLAYGAME = host + "/api2/playGame";
    /**
     * 游戏结果
     */
    public static final String UPLOADGAMERESULT = host + "/api2/uploadGameResult";
    /**
     * 进入pk游戏
     */
    public static final String ROOMPK = host + "/api2/roomPk";
    /**
     * 邀请pk
     */
    public static final String INVITEPK = host + "/api2/invitePk";
    /**
     * 听力答题排名
     */
    public static final String QUESTIONRANK = host + "/api2/questionRanking";
    /**
     * 听力解析
     */
    public static final String JIEXI_QUESTIONRANK = host + "/api2/roomPkQuestion";
    /**
     * 好友列表
     */
    public static final String GET_FRIEND_LIST = host + "/api2/getFirendList";
    /**
     * 添加好友列表
     */
    public static final String GET_ADD_FRIEND_LIST = host + "/api2/searchFirend";
    /**
     * 添加好友申请
     */
    public static final String SEND_ADD_FRIEND_MESSAGE = host + "/api2/addFirendApply";
    /**
     * 同意或拒绝好友申请
     */
    public static final String FRIEDN_APPLY = host + "/api2/processFirendApply";
    /**
     * 发送消息
     */
    public static final String SENDMESSAGE = host + "/api2/sendMessage";
    /**
     * 删除好友
     */
    public static final String REMOVE_FRIEND = host + "/api2/removeFirend";
    /**
     * 设置置顶删除黑名单
     */
    public static final String SET_FRIEND_ATTR = host + "/api2/setFirendAttr";
    /**
     * 获取商店列表
     */
    public static final String GET_SHOP_LIST = host + "/api2/findShop";
    /**
     * 获取商店详情
     */
    public static final String GET_SHOP_DETAIL = host + "/api2/getShop";
    /**
     * 获取商店课程列表
     */
    public static final String GET_SHOP_COURSE_LIST = host + "/api2/getShopSubject";
    /**
     * 获取商店课程详情
     */
    public static final String GET_SHOP_COURSE_DETAIL = host + "/api2/getSubject";
    /**
     * 获取商店课程申请
     */
    public static final String GET_SHOP_COURSE_APPLY = host + "/api2/addApply";
    /**
     * 设置好友备注
     */
    public static final String SETFRIENDMARKNAME = host + "/api2/setFriendMarkname";


    /**
     * 获取听写猜音题目
     */
    public static final String GET_GUESS_OPTION = host + "/api2/getWordLevelQuestion";
    /**
     * 获取听写猜音解析
     */
    public static final String GET_ANSWER_PARSE = host + "/api2/uploadWordGameResult";
    /**
     * 首页拉去摇一摇数据
     */
    public static final String PLAY_WORD_GAME = host + "/api2/playWordGame";
    /**
     * 获取听音题目
     */
    public static final String GET_PANIO_MUSIC = host + "/api2/getGameMusicList";
    /**
     * 讨论组
     */
    public static final String GETDISCUSSTION = host + "/api2/getDiscusstionList";
    /**
     * 发送消息
     */
    public static final String SENDMSGTODISCUSSION = host + "/api2/sendMsgToDiscussion";
    /**
     * 创建讨论组
     */
    public static final String SETDISCUSSION = host + "/api2/setDiscussion";
    /**
     * 上传听音结果
     */
    public static final String GET_PANIO_MUSIC_RESULT = host + "/api2/uploadGameResult";
    /**
     * 拉取听音排行榜
     */
    public static final String GET_PANIO_BILL_RESULT = host + "/api2/getMusicGameRanking";
    /**
     * 拉取讨论组消息
     */
    public static final String GETDISCUSSIONDETAIL = host + "/api2/getDiscussionDetail";
    /**
     * 管理讨论组成员
     */
    public static final String SETDISCUSSIONUSER = host + "/api2/setDiscussionUser";
    /**
     * 删除讨论组
     */
    public static final String EXITDISCUSSION = host + "/api2/exitDiscussion";
    /**
     * 添加讨论组成员
     */
    public static final String ADDDISCUSSIONUSER = host + "/api2/addDiscussionUser";

    /**
     * 在线考试 获取试卷列表接口
     */
    public static final String GETPACKAGEPAPER = host + "/api2/getPackagePaper";
    /**
     * 在线考试 获取试卷详情接口
     */
    public static final String GETPACKAGEPAPERDETAIL = host + "/api2/startSystemPaper";
    /**
     * 获取考试账单接口
     */
    public static final String GETEXAMBILL = host + "/api2/donePaperList";
    /**
     * 获取考试账单考试详情接口
     */
    public static final String GETEXAMBILLDETAIL = host + "/api2/paperClassRoomRanking";

    /**
     * 听写单词解析
     */
    public static final String GETREVIEWQUESTION = host + "/api2/getReviewQuestion";
    /**
     * 单词上传
     */
    public static final String UPLOADREVIEWRESULT = host + "/api2/uploadReviewResult";
    /**
     * 获取曲谱答案列表
     */
    public static final String GETREVIEWRESULT = host + "/api2/getReviewResult";

    /**
     * 单词错题解析
     */
    public static final String REVIEWERRORQUESTIONANALYZE = host + "/api2/reviewErrorQuestionAnalyze";
    /**
     * 拉取音乐解析包
     */
    public static final String ZIPPADAGR = host + "/api2/getExpressionPackage";

    /**
     * 定时专注,收藏表情
     */
    public static final String Collect_Expression = host + "/api2/addBatchUserExpress";

    /**
     * 定时专注,获得已收藏的表情
     */
    public static final String Get_Collect_Expression = host + "/api2/getUserExpress";

    /**
     * 定时专注,删除已收藏的表情
     */
    public static final String Delete_Collect_Expression = host + "/api2/delUserExpress";

    /**
     * 兼容学生账号
     */
    public static final String compatibleStudentAccount = host + "/api2/compatibleStudentAccount";

    /**
     * 兼容学生绑定系统号
     */
    public static final String compatibleBindSystemNo = host + "/api2/compatibleBindSystemNo";

    /**
     * 评测生成用户评测档
     */
    public static final String createArchives = host + "/api2/createArchives";

    /**
     * 获得学生全部提交科目成绩信息
     */
    public static final String getStudentArchivesScore = host + "/api2/getStudentArchivesScore";

    /**
     * 查看用户评测档
     */
    public static final String getStudentArchives = host + "/api2/getStudentArchives";

}
