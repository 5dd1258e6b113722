package cn.jaldenex.bean.settings;

import java.util.List;

public class AgeGroupConfigResultBean {
    public boolean associateRealNameAuth;
    public List<AgeGroupConfigResultBean.AgeGroupConfigBean> list;

    public static class AgeGroupConfigBean {
        public int ageGroup;
        /**
         * 1 when users of this age group may open games.
         */
        public int openGame;

        public boolean openGameAgeGroup() {
            return openGame == 1;
        }
    }
}
