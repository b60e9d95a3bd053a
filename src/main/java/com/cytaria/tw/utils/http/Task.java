/*
 * Integer ids, grouped by thousands per module, that callers pass to HttpUtils as taskId. They
 * come back as the first argument of OnRefresh callbacks, so one listener can branch by request.
 * No two constants share a value.
 */
package com.cytaria.tw.utils.http;

/**
 * 網絡請求Task類型
 */
public class Task {

    /**
     * user模塊
     */
    public static final int loginGetSmsCode = 1001;
    /**
     * Every id from here on shares its name with a UrlConfig URL constant; loginGetSmsCode above
     * has none.
     */
    public static final int loginQuick = 1002;
    public static final int loginPwd = 1003;
    public static final int loginRegisteredSmsCode = 1004;
    public static final int Registered = 1005;
    public static final int RecoverPwdSmsCode = 1006;
    public static final int RecoverPwd = 1007;
    public static final int ChangePwd = 1008;
    public static final int setAutomaticPurchase = 1009;
    public static final int UserInfo = 1010;
    public static final int setUserNickname = 1011;
    public static final int verifyLoginStatus = 1012;
    public static final int RegisteredPWD = 1013;
    public static final int setMacLoginApp = 1014;

    /**
     * 首页模块
     */
    public static final int ComicTypes = 2001;
    public static final int ComicList = 2002;
    public static final int ComicChapterList = 2003;
    public static final int ComicDetails = 2004;
    public static final int ReadComics = 2005;
    public static final int PurchaseChapterData = 2006;
    public static final int PurchaseChapter = 2007;
    public static final int CartoonReadHistory = 2008;
    public static final int Continueeading = 2009;
    /**
     * AddToFavorites is 2011 and FavoritesList is 2010, so declaration order does not follow
     * numeric order here.
     */
    public static final int AddToFavorites = 2011;
    public static final int FavoritesList = 2010;
    public static final int Uncollect = 2012;
    public static final int DeletReadingHistory = 2013;
    public static final int YouLiske = 2014;
    public static final int CartoonSearch = 2015;
    /**
     * Uncollect2 takes 2016, so the second unfavourite call gets an id distinct from Uncollect.
     */
    public static final int Uncollect2 = 2016;

    /**
     * 評論模塊
     */
    public static final int CommentList = 5001;  //漫畫評論列表
    public static final int BookCommentLike = 5002;  //書籍評論點贊
    public static final int AddComment = 5003;  //書籍漫畫評論


    /**
     * 設置模塊
     */
    public static final int AppConfiguration = 4001; //app配置接口
    public static final int NewVersionUpdate = 4002; //獲取App最新版本
    public static final int install = 4003;

    /**
     * 支付模塊
     */
    public static final int ProductList = 3001;   //充值套餐列表
    public static final int CreateOrder = 3002;   //創建訂單
    public static final int PaymentRecord = 3003; //支付訂單列表
    public static final int GoldRecord = 3004; //金幣流水簡介

    /**
     * 首頁模塊
     */
    public static final int BannerHome = 6001; //首頁Banner
    /**
     * The 6000 range holds the home-page calls, kept apart from the 2000-range home module above.
     */
    public static final int HomeCartoonType = 6002; //首頁漫畫栏目
    public static final int HomeMoreType = 6003; //首頁更多
}
