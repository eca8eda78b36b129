/*
 * Per-question exam report: data holds the question list, a zoom string, the answer-sheet image
 * string and a sheet layout. The layout nests pages, sections, contents, branches and positions. A
 * branch pairs a list of question numbers (numList) with a rectangle, so a question's index can be
 * looked up in numList to find its spot on the sheet image. ListBean and every class in the layout
 * tree implement Parcelable, each reading its fields back in the order it wrote them. The outer
 * response and DataBean do not implement Parcelable, and the Parcelable beans' only constructors
 * take a Parcel.
 */
package com.dalvovel.data.net.vo.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvovel.data.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 逐题报告：一科每道题的分值、我的得分、班级平均分、答案，以及答题卡图片和各题在答题卡上的位置。
 * 题目和位置要放进 Fragment 参数，所以这两部分可 Parcel。
 */
public class GetExamRoomQuestionReportResponse extends BaseResponse {

    /**
     * There is no setter, so getData returns whatever was filled in when the object was created,
     * possibly null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Not Parcelable itself. To move its content through a Parcel, pass the list and
     * sheet_position separately, and pass zoom and answer_sheet as plain strings.
     */
    public static class DataBean {
        /**
         * Questions of one subject. Each ListBean.index is a question number of the same kind that
         * BranchBean.numList holds.
         */
        private List<ListBean> list;
        /** 答题卡坐标到图片像素的缩放 */
        private String zoom;
        /** 答题卡图片，多页时以逗号分隔 */
        private String answer_sheet;
        /**
         * Layout tree whose rectangles are in sheet coordinates, so they need zoom before they map
         * onto the answer_sheet images.
         */
        private SheetPositionBean sheet_position;

        public List<ListBean> getList() {
            return list;
        }

        public String getZoom() {
            return zoom;
        }

        public String getAnswer_sheet() {
            return answer_sheet;
        }

        public SheetPositionBean getSheet_position() {
            return sheet_position;
        }

        /**
         * 一道题
         */
        public static class ListBean implements Parcelable {
            /** 题号 */
            private int index;
            /** 题型：SingleChoice、MultiChoice、FillBlank、ShortAnswer…… */
            private String type;
            /** 分值 */
            private String score;
            /**
             * my_score and avg_score are strings like score, so any comparison or average needs
             * them parsed first.
             */
            private String my_score;
            private String avg_score;
            /** 正确答案 */
            private List<String> answerList;

            public int getIndex() {
                return index;
            }

            public String getType() {
                return type;
            }

            public String getScore() {
                return score;
            }

            public String getMy_score() {
                return my_score;
            }

            public String getAvg_score() {
                return avg_score;
            }

            public List<String> getAnswerList() {
                return answerList;
            }

            /**
             * Reads fields in exactly the order writeToParcel writes them. type, score, my_score
             * and avg_score are all strings, so swapping two reads would not fail but would
             * silently swap their values.
             */
            protected ListBean(Parcel in) {
                index = in.readInt();
                type = in.readString();
                score = in.readString();
                my_score = in.readString();
                avg_score = in.readString();
                // Yields null when a null answerList was written, because writeStringList marks a
                // null list with -1.
                answerList = in.createStringArrayList();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(index);
                dest.writeString(type);
                dest.writeString(score);
                dest.writeString(my_score);
                dest.writeString(avg_score);
                dest.writeStringList(answerList);
            }

            /**
             * 0 means the parcel carries no file descriptors; every field here is a primitive, a
             * string or a list of strings.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Parcelable requires a public static field named CREATOR, which the framework looks
             * up by name to rebuild ListBean from a parcel.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };
        }

        /**
         * 答题卡版面：每页若干区块，每个区块有题型和各小题的位置
         */
        public static class SheetPositionBean implements Parcelable {
            private List<PageSheetsBean> pageSheets;

            public List<PageSheetsBean> getPageSheets() {
                return pageSheets;
            }

            protected SheetPositionBean(Parcel in) {
                // createTypedArrayList rebuilds each page with PageSheetsBean.CREATOR and returns
                // null when writeTypedList recorded a null list as -1.
                pageSheets = in.createTypedArrayList(PageSheetsBean.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeTypedList(pageSheets);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<SheetPositionBean> CREATOR = new Creator<SheetPositionBean>() {
                @Override
                public SheetPositionBean createFromParcel(Parcel in) {
                    return new SheetPositionBean(in);
                }

                @Override
                public SheetPositionBean[] newArray(int size) {
                    return new SheetPositionBean[size];
                }
            };

            /**
             * One page of the sheet. Each nested level is Parcelable too, so the whole tree
             * travels through the single writeTypedList call in SheetPositionBean.
             */
            public static class PageSheetsBean implements Parcelable {
                private List<SectionsBean> sections;

                public List<SectionsBean> getSections() {
                    return sections;
                }

                /**
                 * Same null-preserving list round trip as SheetPositionBean, one level down, using
                 * SectionsBean.CREATOR.
                 */
                protected PageSheetsBean(Parcel in) {
                    sections = in.createTypedArrayList(SectionsBean.CREATOR);
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeTypedList(sections);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<PageSheetsBean> CREATOR = new Creator<PageSheetsBean>() {
                    @Override
                    public PageSheetsBean createFromParcel(Parcel in) {
                        return new PageSheetsBean(in);
                    }

                    @Override
                    public PageSheetsBean[] newArray(int size) {
                        return new PageSheetsBean[size];
                    }
                };

                public static class SectionsBean implements Parcelable {
                    /** 区块题型，与 ListBean.type 同 */
                    private String type;
                    /**
                     * A single Parcelable child rather than a list. If it is null, writeParcelable
                     * and readParcelable carry it through as null.
                     */
                    private ContentsBean contents;

                    public String getType() {
                        return type;
                    }

                    public ContentsBean getContents() {
                        return contents;
                    }

                    protected SectionsBean(Parcel in) {
                        type = in.readString();
                        // Passes this class's loader so the framework can resolve the class name
                        // that writeParcelable stored and find ContentsBean.CREATOR; a default
                        // loader may not see app classes.
                        contents = in.readParcelable(ContentsBean.class.getClassLoader());
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(type);
                        // Writes the class name first and then the contents, which is why the
                        // matching read needs a class loader. flags are forwarded unchanged.
                        dest.writeParcelable(contents, flags);
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    public static final Creator<SectionsBean> CREATOR = new Creator<SectionsBean>() {
                        @Override
                        public SectionsBean createFromParcel(Parcel in) {
                            return new SectionsBean(in);
                        }

                        @Override
                        public SectionsBean[] newArray(int size) {
                            return new SectionsBean[size];
                        }
                    };

                    /**
                     * Wraps only the branch list. This adds one more level that every parcel round
                     * trip must pass through, with no fields of its own.
                     */
                    public static class ContentsBean implements Parcelable {
                        private List<BranchBean> branch;

                        public List<BranchBean> getBranch() {
                            return branch;
                        }

                        protected ContentsBean(Parcel in) {
                            branch = in.createTypedArrayList(BranchBean.CREATOR);
                        }

                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeTypedList(branch);
                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        public static final Creator<ContentsBean> CREATOR = new Creator<ContentsBean>() {
                            @Override
                            public ContentsBean createFromParcel(Parcel in) {
                                return new ContentsBean(in);
                            }

                            @Override
                            public ContentsBean[] newArray(int size) {
                                return new ContentsBean[size];
                            }
                        };

                        /**
                         * 答题卡上的一块作答区域及其包含的题号
                         */
                        public static class BranchBean implements Parcelable {
                            /**
                             * Boxed integers, written by hand as a count followed by each value
                             * rather than through a typed-list call.
                             */
                            private List<Integer> numList;
                            private PositionBean position;

                            public List<Integer> getNumList() {
                                return numList;
                            }

                            public PositionBean getPosition() {
                                return position;
                            }

                            protected BranchBean(Parcel in) {
                                // Mirrors writeToParcel: a count of -1 means the list was null, so
                                // numList stays null; otherwise that many ints follow. Example:
                                // [3, 4] arrives as 2, 3, 4 and is rebuilt as [3, 4]. An empty
                                // list arrives as 0 and becomes an empty list, not null.
                                int size = in.readInt();
                                if (size >= 0) {
                                    numList = new ArrayList<>(size);
                                    for (int i = 0; i < size; i++) {
                                        numList.add(in.readInt());
                                    }
                                }
                                // Read after the numbers because writeToParcel writes position
                                // last; reading it first would misread the stream.
                                position = in.readParcelable(PositionBean.class.getClassLoader());
                            }

                            @Override
                            public void writeToParcel(Parcel dest, int flags) {
                                // -1 marks null so the reader can tell a missing list from an
                                // empty one, which writes 0.
                                if (numList == null) {
                                    dest.writeInt(-1);
                                } else {
                                    dest.writeInt(numList.size());
                                    for (Integer num : numList) {
                                        // Each element is unboxed to a plain int before writing.
                                        dest.writeInt(num);
                                    }
                                }
                                dest.writeParcelable(position, flags);
                            }

                            @Override
                            public int describeContents() {
                                return 0;
                            }

                            public static final Creator<BranchBean> CREATOR = new Creator<BranchBean>() {
                                @Override
                                public BranchBean createFromParcel(Parcel in) {
                                    return new BranchBean(in);
                                }

                                @Override
                                public BranchBean[] newArray(int size) {
                                    return new BranchBean[size];
                                }
                            };

                            /**
                             * 区域在答题卡坐标系中的位置，乘 zoom 得图片像素
                             */
                            public static class PositionBean implements Parcelable {
                                /**
                                 * Sheet coordinates, not pixels. Example: left 120 with zoom
                                 * parsed as 0.5 lands at pixel 60 on the image.
                                 */
                                private float left;
                                private float top;
                                private float width;
                                private float height;

                                public float getLeft() {
                                    return left;
                                }

                                public float getTop() {
                                    return top;
                                }

                                public float getWidth() {
                                    return width;
                                }

                                public float getHeight() {
                                    return height;
                                }

                                /**
                                 * Four floats in the fixed order left, top, width, height,
                                 * matching the write side. Because all four share one type, a
                                 * swapped pair would go unnoticed.
                                 */
                                protected PositionBean(Parcel in) {
                                    left = in.readFloat();
                                    top = in.readFloat();
                                    width = in.readFloat();
                                    height = in.readFloat();
                                }

                                @Override
                                public void writeToParcel(Parcel dest, int flags) {
                                    dest.writeFloat(left);
                                    dest.writeFloat(top);
                                    dest.writeFloat(width);
                                    dest.writeFloat(height);
                                }

                                @Override
                                public int describeContents() {
                                    return 0;
                                }

                                public static final Creator<PositionBean> CREATOR = new Creator<PositionBean>() {
                                    @Override
                                    public PositionBean createFromParcel(Parcel in) {
                                        return new PositionBean(in);
                                    }

                                    @Override
                                    public PositionBean[] newArray(int size) {
                                        return new PositionBean[size];
                                    }
                                };
                            }
                        }
                    }
                }
            }
        }
    }
}
