/*
 * Supplies the built-in link lists the app shows: live channel pages, provincial satellite
 * channels, video platforms and bookmarked sites. The three fixed lists are rebuilt on every call
 * by pairing a name array with a path array at the same index, so callers can edit the result. The
 * site list alone starts from rows stored through LitePal and puts the built-in sites ahead of
 * them. One lazily created instance is shared through getInstance.
 */
package com.mellavel.screencast.util;

import com.mellavel.screencast.model.CommonMDBean;
import com.mellavel.screencast.model.MySite;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class CommonMDDateUtil {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static CommonMDDateUtil commonMDDateUtil;
    /**
     * Pairs with sitePath by index, so both arrays must keep the same order and length.
     */
    private String[] siteName = {
            "4K影院",
            "影猫"
    };
    private String[] sitePath = {
            "https://4khi.com/",
            "https://www.mvcat.com/#/movie/love/"
    };

    /**
     * No instance exists until the first call, and every later call returns the same object.
     */
    public static CommonMDDateUtil getInstance() {
        if (commonMDDateUtil == null)
            commonMDDateUtil = new CommonMDDateUtil();
        return commonMDDateUtil;
    }

    /**
     * Read only by getCCTVList, whose loop runs over this array's length, so this array decides
     * how many entries come back.
     */
    private String[] cctvName = {
            "cctv1",
            "cctv2",
            "cctv3",
            "cctv5",
            "cctv6",
            "cctv7",
            "cctv8",
            "cctv9",
            "cctv10",
            "cctv11",
            "cctv12",
            "cctv13",
            "cctv14"
    };

    /**
     * Matched to cctvName by position; the loop reads only indexes below cctvName.length.
     */
    private String[] cctvPath = {
            "https://tv.cctv.com/live/index.shtml?spm=C28340.PKIGaXubtUxb.E9Z1drS1RHfE.2",
            "https://tv.cctv.com/cctv2/index.shtml?spm=C28340.Pcvexaaw66Mb.E9Z1drS1RHfE.6",
            "https://tv.cctv.com/cctv3/index.shtml?spm=C28340.P4hQlpYBT2vN.E2PQtIunpEaz.6",
            "https://tv.cctv.com/cctv5/index.shtml?spm=C28340.Pt4HIOyckvxg.E9Z1drS1RHfE.11",
            "https://tv.cctv.com/cctv6/index.shtml?spm=C28340.P9mj1V5B06xk.E9Z1drS1RHfE.13",
            "https://tv.cctv.com/cctv7/index.shtml?spm=C28340.PR17Ltvvya3U.E9Z1drS1RHfE.14",
            "https://tv.cctv.com/cctv8/index.shtml?spm=C28340.P3GbPoIN6ktz.E9Z1drS1RHfE.15",
            "https://tv.cctv.com/cctv9/index.shtml?spm=C28340.P5jaHsfs0PXP.E9Z1drS1RHfE.16",
            "https://tv.cctv.com/cctv10/index.shtml?spm=C28340.PKpSO2EXsfPO.E9Z1drS1RHfE.17",
            "https://tv.cctv.com/cctv11/index.shtml?spm=C28340.PnyTlSRFd34f.E9Z1drS1RHfE.18",
            "https://tv.cctv.com/cctv12/index.shtml?spm=C28340.PEsdcBkf3Oyb.E9Z1drS1RHfE.19",
            "https://tv.cctv.com/cctv13/index.shtml?spm=C28340.PurRv8YEU0Wn.E9Z1drS1RHfE.20",
            "https://tv.cctv.com/cctv14/index.shtml?spm=C28340.PxtGka5hyWPX.E9Z1drS1RHfE.21",
            "https://tv.cctv.com/cctv15/index.shtml?spm=C28340.PQDKTQAujeSH.E9Z1drS1RHfE.22",
            "https://tv.cctv.com/cctv16?spm=C28340.PrtdDuSqwcEk.E9Z1drS1RHfE.23",
            "https://tv.cctv.com/cctv17/index.shtml?spm=C28340.PBsM1gLxAVbp.E9Z1drS1RHfE.24"
    };

    /**
     * The same three platforms as in MovieDataUtil, here wrapped as CommonMDBean.
     */
    private String[] movieName = {
            "腾讯视频",
            "优酷视频",
            "好看视频"
    };

    private String[] moviePath = {
            "https://v.qq.com/",
            "https://youku.com/",
            "https://haokan.baidu.com/"
    };


    /**
     * Paired with satePath by index; this name array sets the count.
     */
    private String[] sateName = {
            "北京卫视",
            "河北卫视",
            "山西卫视",
            "内蒙古卫视",
            "吉林卫视",
            "黑龙江卫视",
            "安徽卫视",
            "江西卫视",
            "山东卫视",
            "河南卫视",
            "湖南卫视",
            "广东卫视",
            "广西卫视",
            "重庆卫视",
            "贵州卫视",
            "云南卫视",
            "陕西卫视",
            "新疆卫视"
    };

    private String[] satePath = {
            "https://www.brtn.cn/btv/btvsy_index",
            "https://www.hebtv.com/19/19js/st/xdszb/index.shtml",
            "http://www.sxrtv.com/live/",
            "http://www.nmtv.cn/folder84/folder86/folder137",
            "http://www.jlntv.cn/newpc/wlt/live/index.php?channel_id=9",
            "https://www.hljtv.com/live/folder418/",
            "https://www.ahtv.cn/folder9000/folder20193?channelIndex=0",
            "https://www.jxntv.cn/live/#/",
            "http://v.iqilu.com/live/sdtv/",
            "https://static.hntv.tv/kds/#/",
            "http://live.mgtv.com/",
            "https://www.gdtv.cn/tvChannelDetail/43",
            "https://tv.gxtv.cn/channel/channelivePlay_e7a7ab7df9fe11e88bcfe41f13b60c62.html",
            "https://www.cbg.cn/web/list/4918/1.html",
            "https://www.gzstv.com/tv/ch01",
            "http://www.yntv.cn/live.html",
            "http://www.sxtvs.com/sxtvs_sxws/index.html",
            "http://www.xjtvs.com.cn/jlmxjtv2022/2wzgbcslm/zb/29322654.shtml"
    };

    /**
     * Builds a new list on each call, pairing the i-th name with the i-th path. With 13 names the
     * result has 13 beans, and each has its type left at 0.
     */
    public List<CommonMDBean> getCCTVList() {
        List<CommonMDBean> commonMDBeanList = new ArrayList<>();
        for (int i = 0; i < cctvName.length; i++) {
            CommonMDBean commonMDBean = new CommonMDBean(cctvName[i], cctvPath[i]);
            commonMDBeanList.add(commonMDBean);
        }
        return commonMDBeanList;
    }

    /**
     * Same pairing as getCCTVList; 18 names give 18 beans.
     */
    public List<CommonMDBean> getSateList() {
        List<CommonMDBean> commonMDBeanList = new ArrayList<>();
        for (int i = 0; i < sateName.length; i++) {
            CommonMDBean commonMDBean = new CommonMDBean(sateName[i], satePath[i]);
            commonMDBeanList.add(commonMDBean);
        }
        return commonMDBeanList;
    }

    /**
     * Returns the three video platforms as beans, built anew on each call.
     */
    public List<CommonMDBean> getMovieList() {
        List<CommonMDBean> commonMDBeanList = new ArrayList<>();
        for (int i = 0; i < movieName.length; i++) {
            CommonMDBean commonMDBean = new CommonMDBean(movieName[i], moviePath[i]);
            commonMDBeanList.add(commonMDBean);
        }
        return commonMDBeanList;
    }

    public List<MySite> getSiteList() {
        // Starts from every MySite row stored through LitePal and puts the built-in sites in front
        // of them.
        List<MySite> mySiteList = LitePal.findAll(MySite.class);
        for (int i = 0; i < siteName.length; i++) {
            MySite mySite = new MySite(siteName[i], sitePath[i]);
            // Inserting at index i keeps the built-in sites in their array order at the head of
            // the list. With two stored rows, the result is the two built-in sites followed by
            // those rows. This method only adds them to the returned list and does not save them.
            mySiteList.add(i, mySite);
        }
        return mySiteList;
    }

}
