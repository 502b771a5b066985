/*
 * DataBean gathers every list the page needs in one reply. Levels carry full Privilege entries,
 * while vipPrivileges and notVipPrivileges use the lighter VipPrivilegesBean, which has only a
 * name and an icon. The one setter in these types is VipItemsBean.setIs_selected, so the chosen
 * item is the only state that client code changes in place. Each field keeps its server key as its
 * name, and a list missing from the reply stays null.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.pay;

import java.util.List;

/**
 * The VIP page's data: the items for sale, the pay ways, banners, the VIP levels with their
 * privileges, and the user's VIP state.
 */
public class VipListRespBean {
    public static class DataBean {
        /**
         * vipitems and voiceGoods share the VipItemsBean type, so one item adapter can show either
         * list.
         */
        public List<VipItemsBean> vipitems;
        /** The items for sale on the audio (listening) VIP popup. */
        public List<VipItemsBean> voiceGoods;
        /**
         * Pay ways reuse ChargeWayItemBean, the same type as the pay-way reply.
         */
        public List<ChargeWayItemBean> payways;
        public List<Banner> banner;
        public List<VipLevel> levels;
        public VipInfo vipInfo;
        /**
         * vipPrivileges and notVipPrivileges have no getters, so callers read these fields
         * directly.
         */
        public List<VipPrivilegesBean> vipPrivileges;
        public List<VipPrivilegesBean> notVipPrivileges;

        public List<VipItemsBean> getVipitems() {
            return vipitems;
        }

        public List<VipItemsBean> getVoiceGoods() {
            return voiceGoods;
        }

        public List<ChargeWayItemBean> getPayways() {
            return payways;
        }

        public List<Banner> getBanner() {
            return banner;
        }

        public List<VipLevel> getLevels() {
            return levels;
        }

        public VipInfo getVipInfo() {
            return vipInfo;
        }

        /** An item for sale: its days of VIP, prices (in fen), the pay ways it takes. */
        public static class VipItemsBean {
            public int id;
            public String title;
            /**
             * price and real_price are separate int fields, and both come from the server as they
             * are; nothing here computes one from the other.
             */
            public int price;
            public String tips;
            public int expire_time;
            public int real_price;
            public int is_selected;
            /**
             * This localType has no setter and defaults to false, unlike Privilege.localType,
             * which its constructor can set.
             */
            public boolean localType;
            public List<String> support_pay_way;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getPrice() {
                return price;
            }

            public String getTips() {
                return tips;
            }

            public int getExpire_time() {
                return expire_time;
            }

            public int getReal_price() {
                return real_price;
            }

            public int getIs_selected() {
                return is_selected;
            }

            /**
             * Setting this flag on one item does not clear it on the others, so a caller that
             * marks a new choice must reset the old one itself.
             */
            public void setIs_selected(int is_selected) {
                this.is_selected = is_selected;
            }

            public boolean isLocalType() {
                return localType;
            }

            public List<String> getSupport_pay_way() {
                return support_pay_way;
            }
        }

        public static class Banner {
            public int id;
            public String image;
            public String url;

            public int getId() {
                return id;
            }

            /**
             * The getter names differ from the fields they read: getImageUrl returns image, and
             * getTargetUrl returns url.
             */
            public String getImageUrl() {
                return image;
            }

            public String getTargetUrl() {
                return url;
            }
        }

        public static class Privilege {
            public String name;
            public String icon;
            /** The page's own "more" entry: a bundled drawable instead of a remote icon. */
            public boolean localType;
            public int localImageRes;

            /**
             * Leaves every field at its default, so icon and name are null, localImageRes is 0 and
             * localType is false until the fields are filled.
             */
            public Privilege() {
            }

            /**
             * Builds an entry from a name and a drawable resource id. icon stays null, so a view
             * should show localImageRes whenever localType is true.
             */
            public Privilege(String name, int localImageRes, boolean localType) {
                this.name = name;
                this.localImageRes = localImageRes;
                this.localType = localType;
            }

            public boolean isLocalType() {
                return localType;
            }
        }

        /**
         * Has no local flag or resource id, so it cannot stand for the page's bundled entry.
         */
        public static class VipPrivilegesBean {
            public String name;
            public String icon;
        }

        /** A VIP level and the privileges it brings. */
        public static class VipLevel {
            public String name;
            public List<Privilege> privileges;
            /**
             * level is the number compared against VipInfo.vip_level, and name is only the text
             * shown.
             */
            public int level;
            /** The growth score from which this level is reached. */
            public long min_score;

            public int getLevel() {
                return level;
            }

            public long getMinScore() {
                return min_score;
            }

            public String getName() {
                return name;
            }

            public List<Privilege> getPrivileges() {
                return privileges;
            }
        }

        /**
         * Holds both is_vip and vip_state, but only vip_state, score, vip_level and vip_endtime
         * have getters.
         */
        public static class VipInfo {
            public int is_vip;
            public long vip_endtime;
            /**
             * score is a long, like min_score. With min_score as the threshold, a score of 1500
             * reaches every level whose min_score is 1500 or less.
             */
            public long score;
            public int vip_level;
            /** 1: VIP in force. */
            public int vip_state;

            public long getScore() {
                return score;
            }

            public int getVipLevel() {
                return vip_level;
            }

            public int getVipState() {
                return vip_state;
            }

            public long getVipEndTime() {
                return vip_endtime;
            }
        }
    }
}
