/*
 * Parsed answer of NewHome.getData, nested to follow the JSON. The sections are banner images with
 * their links, one hot product, a product-class switch, classes of product cards, and two article
 * lists of one shape. Every section has its own is_start flag, and each class inside ClassListBean
 * has one as well, so a single class can be switched off within a section that is shown.
 * InformationBean is reused by ConsultBean, so changing its shape also changes how the information
 * tab parses its articles.
 */
package com.example.wukzcyb.main.jk.bean;

import java.util.List;

/**
 * NewHome.getData: the home page's sections, each shown while its is_start is 1.
 */
public class NewHomeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * JKAdapter makes one row per field declared here, in this order; keep exactly these six.
     */
    public static class DataBean {
        private BannerBean banner;
        private HotProductBean hotProduct;
        private ProdClassBean prod_class;
        private ClassListBean classList;
        private InformationBean information;
        private InformationBean strategy;    // the STRATEGY row's articles; JKAdapter shows it empty

        public BannerBean getBanner() {
            return banner;
        }

        public HotProductBean getHotProduct() {
            return hotProduct;
        }

        public ProdClassBean getProd_class() {
            return prod_class;
        }

        public ClassListBean getClassList() {
            return classList;
        }

        public InformationBean getInformation() {
            return information;
        }

        /**
         * Banner slides, kept in the order the list gives them.
         */
        public static class BannerBean {
            private int is_start;
            private List<ListBeanX> list;

            public int getIs_start() {
                return is_start;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            /** linkState "0": linkUrl is a page; otherwise linkUrl is a product id. */
            public static class ListBeanX {
                private String imageUrl;
                /**
                 * Held as a String, so it must be compared with "0" using equals rather than ==.
                 */
                private String linkState;
                private String linkUrl;

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getLinkState() {
                    return linkState;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }
            }
        }

        /**
         * A single product rather than a list, with its id held as a string like the ids of the
         * product cards.
         */
        public static class HotProductBean {
            private int is_start;
            private String id;
            private String logo;
            private String title;

            public int getIs_start() {
                return is_start;
            }

            public String getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Carries only the on/off switch and no content of its own.
         */
        public static class ProdClassBean {
            private int is_start;

            public int getIs_start() {
                return is_start;
            }
        }

        /**
         * Two levels: the section's list of classes, each holding its own list of product cards.
         */
        public static class ClassListBean {
            private int is_start;
            private List<ListBeanXXX> list;

            public int getIs_start() {
                return is_start;
            }

            public List<ListBeanXXX> getList() {
                return list;
            }

            /** One class of products. */
            public static class ListBeanXXX {
                private int is_start;
                private List<ListBeanXX> list;

                public int getIs_start() {
                    return is_start;
                }

                public List<ListBeanXX> getList() {
                    return list;
                }

                /** One product card. */
                public static class ListBeanXX {
                    /**
                     * Held as a string, like HotProductBean's id.
                     */
                    private String id;
                    private String productImage;
                    private String title;
                    /**
                     * money, time and passing are kept as display strings; nothing in this class
                     * turns them into numbers.
                     */
                    private String money;
                    private String time;
                    private String passing;

                    public String getId() {
                        return id;
                    }

                    public String getProductImage() {
                        return productImage;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getMoney() {
                        return money;
                    }

                    public String getTime() {
                        return time;
                    }

                    public String getPassing() {
                        return passing;
                    }
                }
            }
        }

        /**
         * One shape shared by the information and strategy fields and by ConsultBean.
         */
        public static class InformationBean {
            private int is_start;
            private List<ListBeanXXXXX> list;

            public int getIs_start() {
                return is_start;
            }

            public List<ListBeanXXXXX> getList() {
                return list;
            }

            /** One article. */
            public static class ListBeanXXXXX {
                private String image;
                private String title;
                private String time;
                private String subtitle;
                private String linkUrl;

                public String getImage() {
                    return image;
                }

                public String getTitle() {
                    return title;
                }

                public String getTime() {
                    return time;
                }

                public String getSubtitle() {
                    return subtitle;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }
            }
        }
    }
}
