package com.cytaria.tw.utils.http;

/**
 * 請求地址統一類..
 */
public class UrlConfig {

    /*AES公钥*/
    public static final String AES_PUBLIC_KEY = "YOUR_AES_KEY_16B";
    /*签名key*/
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";
    /**
     * Every endpoint is this base joined with a fixed path, and each constant here has a Task code
     * with the same name. AES_PUBLIC_KEY is the key given to AESSecurity.encrypt for the request
     * data. SIGN_KEY is appended to the encrypted data and the timestamp before hashing, so both
     * values must match what the server expects or every signed request is refused. Changing a
     * path here changes where that task posts. The base address is read once from the system
     * property cartoon.baseUrl, with the address below as its default. Since HttpUtils uses the full URL as the in-flight
     * key and as the cache key, two constants that resolve to the same URL share one entry, and a
     * pending call to one blocks the other.
     */
    private static final String baseUrl = System.getProperty("cartoon.baseUrl", "https://api.app-backend.example");


    /**
     * user模塊
     */
    //2、快速登陆
    public static final String loginQuick = baseUrl + "/api/app/user/SQYOJNTFBA";
    //3、密码登陆
    public static final String loginPwd = baseUrl + "/api/app/user/CFVRKUDFIR";
    //4、注册发送验证码
    public static final String loginRegisteredSmsCode = baseUrl + "/api/app/user/BRNNIMGXQP";
    //5、注册
    public static final String Registered = baseUrl + "/api/app/user/ANCUFWQZSX";
    //6、找回密码发送验证码
    public static final String RecoverPwdSmsCode = baseUrl + "/api/app/user/DFDVLGEDXB";
    //7、找回密码
    public static final String RecoverPwd = baseUrl + "/api/app/user/XNGVEBZPPJ";
    //8、修改密码
    public static final String ChangePwd = baseUrl + "/api/app/user/KGGOSETPYZ";
    //9、设置自动购买
    public static final String setAutomaticPurchase = baseUrl + "/api/app/user/KGGOSWDFCC";
    //10、获取用户信息
    public static final String UserInfo = baseUrl + "/api/app/user/GETOSUSECC";
    //11、修改用户昵称
    public static final String setUserNickname = baseUrl + "/api/app/user/KGGOSWDFCC";
    //12、检测登录状态
    public static final String verifyLoginStatus = baseUrl + "/api/app/user/SJVSZEFEWA";
    //13、注册
    public static final String RegisteredPWD = baseUrl + "/api/app/user/REGCUFWQZSB";
    //注册登录App上报
    public static final String setMacLoginApp = baseUrl + "/api/app/user/REGMACWQZSB";

    /**
     * 首頁模块
     */
    //14、漫画 分类接口
    public static final String ComicTypes = baseUrl + "/api/app/manhua/YHBFLGQDLJ";
    //15、漫画 列表接口
    public static final String ComicList = baseUrl + "/api/app/manhua/JVVVVAVBRI";
    //16、漫画 章节列表接口
    public static final String ComicChapterList = baseUrl + "/api/app/manhua/WDVVVAUJHF";
    //17、漫画 详情接口
    public static final String ComicDetails = baseUrl + "/api/app/manhua/MHOKWDQDLJ";
    //18、阅读漫画书籍内容
    public static final String ReadComics = baseUrl + "/api/app/manhua/FGOOKEDCRD";
    //19、后台验证章节是否已购买
    public static final String PurchaseChapterData = baseUrl + "/api/app/manhua/MYHNJKQDLJ";
    //20、购买章节
    public static final String PurchaseChapter = baseUrl + "/api/app/manhua/QVHNVKQRGG";
    //21、发送阅读记录
    public static final String CartoonReadHistory = baseUrl + "/api/app/manhua/AVHVCKQRTG";
    //22、获取继续阅读记录
    public static final String Continueeading = baseUrl + "/api/app/manhua/VYHNJKQDLR";
    //22、漫画收藏
    public static final String AddToFavorites = baseUrl + "/api/app/manhua/WFGVBORFLBB";
    //23、漫画收藏列表
    public static final String FavoritesList = baseUrl + "/api/app/manhua/WDHVCGBRTW";
    //24、取消收藏
    public static final String Uncollect = baseUrl + "/api/app/manhua/WFGVBOKQRBB";
    //24、取消收藏2
    public static final String Uncollect2 = baseUrl + "/api/app/manhua/EFGVBOKQRBW";
    //25、清空历史记录
    public static final String DeletReadingHistory = baseUrl + "/api/app/manhua/AFGFNVKQRBB";
    //26、你也喜欢
    public static final String YouLiske = baseUrl + "/api/app/manhua/JMMNVAVBRI";
    //27、漫画搜索
    public static final String CartoonSearch = baseUrl + "/api/app/manhua/JOOOOAVBQI";

    /**
     * 評論模塊
     */
    //30、书籍漫画评论列表
    public static final String CommentList = baseUrl + "/api/app/manhua/JOOOOAVBRI";
    //31、书籍漫画评论点赞
    public static final String BookCommentLike = baseUrl + "/api/app/manhua/AAVBNOKQRNN";
    //32、书籍漫画评论
    public static final String AddComment = baseUrl + "/api/app/manhua/TTGVBOKQRNN";


    /**
     * 首頁模塊 和  设置 模块
     */
    //40、app配置接口
    public static final String AppConfiguration = baseUrl + "/api/app/conf/HPOPAVOBRI";
    //41、获取App最新版本
    public static final String NewVersionUpdate = baseUrl + "/api/app/conf/NPBKDTYZAD";
    //40、install
    public static final String install = baseUrl + "/api/app/conf/UEZFMSEQCM";

    /**
     * 支付模块
     */
    //30、充值套餐列表
    public static final String ProductList = baseUrl + "/api/app/order/ZZSRJMOFMH";
    //31、创建充值订单
    public static final String CreateOrder = baseUrl + "/api/app/order/GHYBFDGHYU";
    //31、支付订单列表
    public static final String PaymentRecord = baseUrl + "/api/app/order/JVPRRRGBRI";
    //31、金币充值流水简介
    public static final String GoldRecord = baseUrl + "/api/app/order/JVPRTGFDRI";

    /**
     * 首頁模塊
     */
    //41、首页获取Banner轮播列表
    public static final String BannerHome = baseUrl + "/api/app/conf/HPRSRKBCAN";
    //41、首页不同漫画栏目
    public static final String HomeCartoonType = baseUrl + "/api/app/manhua/QHBHGGPDLJ";
    //41、首页更多内容
    public static final String HomeMoreType = baseUrl + "/api/app/manhua/WHBOLKPDLJ";
}
