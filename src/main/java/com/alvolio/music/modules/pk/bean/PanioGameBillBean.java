/*
 * Ranking response for one song, nested as all_ranking holding both the player's own rank and the
 * list of SchoolRankingBean rows that PanioGameAdapter shows. Every field sits behind a getter and
 * setter pair.
 */
package com.alvolio.music.modules.pk.bean;

import java.util.List;

/**
 * 一首歌的排行榜：本人名次（"0" 表示未上榜）和榜单。
 */
public class PanioGameBillBean {
    private AllRankingBean all_ranking;

    public AllRankingBean getAll_ranking() {
        return all_ranking;
    }

    public void setAll_ranking(AllRankingBean all_ranking) {
        this.all_ranking = all_ranking;
    }

    /**
     * Groups the player's own rank with the shared ranking list; either part stays null if it is
     * never set.
     */
    public static class AllRankingBean {
        private MyRankingBean my_ranking;
        private List<PKBillboradBean.SchoolRankingBean> ranking_list;

        public MyRankingBean getMy_ranking() {
            return my_ranking;
        }

        public void setMy_ranking(MyRankingBean my_ranking) {
            this.my_ranking = my_ranking;
        }

        public List<PKBillboradBean.SchoolRankingBean> getRanking_list() {
            return ranking_list;
        }

        public void setRanking_list(List<PKBillboradBean.SchoolRankingBean> ranking_list) {
            this.ranking_list = ranking_list;
        }
    }

    public static class MyRankingBean {
        /**
         * Kept as text, unlike SchoolRankingBean.ranking, so the not-ranked check is a string
         * comparison with "0", not an int test.
         */
        private String ranking;

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }
    }
}
