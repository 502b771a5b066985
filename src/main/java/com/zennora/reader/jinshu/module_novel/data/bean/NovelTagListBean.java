/*
 * Gson model of one tag-list category: a title, description and detail key, an optional option
 * group with selectable items, a maximum count and toast text, plus lists of filter groups and
 * sort choices. Gson fills the private fields through their @SerializedName keys, and plain
 * getters and setters expose them. The nested DTO classes follow the nesting of the JSON. Callers
 * should check hasOptions before reading option items, because any level of that group can be
 * missing.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NovelTagListBean {

    @SerializedName("category_id")
    private int categoryId;
    @SerializedName("description")
    private String description;
    @SerializedName("options")
    private OptionsDTO options;
    @SerializedName("detailkey")
    private String detailkey;
    @SerializedName("title")
    private String title;
    @SerializedName("filters")
    private List<FiltersDTO> filters;
    @SerializedName("sorts")
    private List<SortsDTO> sorts;

    public int getCategoryId() {
        return categoryId;
    }

    public String getDescription() {
        return description;
    }

    public String getDetailkey() {
        return detailkey;
    }

    public List<FiltersDTO> getFilters() {
        return filters;
    }

    public OptionsDTO getOptions() {
        return options;
    }

    public List<SortsDTO> getSorts() {
        return sorts;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The checks run left to right and stop at the first false, so each null test guards the
     * dereference after it. A response with no options, or with options but no "items", returns
     * false instead of throwing. An empty item list also returns false.
     */
    public boolean hasOptions() {
        return getOptions() != null && getOptions().getItems() != null && !getOptions().getItems().isEmpty();
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailkey(String detailkey) {
        this.detailkey = detailkey;
    }

    public void setFilters(List<FiltersDTO> filters) {
        this.filters = filters;
    }

    public void setOptions(OptionsDTO options) {
        this.options = options;
    }

    public void setSorts(List<SortsDTO> sorts) {
        this.sorts = sorts;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class OptionsDTO {

        /**
         * This is a boxed Integer, so a missing "max_count" stays null rather than 0. Unboxing it
         * into an int without a null check would throw.
         */
        @SerializedName("max_count")
        private Integer maxCount;
        @SerializedName("toast")
        private String toast;
        @SerializedName("items")
        private List<ItemsDTO> items;

        public List<ItemsDTO> getItems() {
            return items;
        }

        public Integer getMaxCount() {
            return maxCount;
        }

        public String getToast() {
            return toast;
        }

        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }

        public void setMaxCount(Integer maxCount) {
            this.maxCount = maxCount;
        }

        public void setToast(String toast) {
            this.toast = toast;
        }

        /**
         * Option items keep id and type boxed, so either can be null when its key is missing.
         */
        public static class ItemsDTO {

            @SerializedName("id")
            private Integer id;
            @SerializedName("name")
            private String name;
            @SerializedName("type")
            private Integer type;

            public Integer getId() {
                return id;
            }

            /**
             * Builds the key by string concatenation of the two boxed values, so a null prints as
             * "null" instead of failing. For example, id 12 and type 3 give "12_3", and a null id
             * with type 3 gives "null_3".
             */
            public String getIdAndType() {
                return getId() + "_" + getType();
            }

            public String getName() {
                return name;
            }

            public Integer getType() {
                return type;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(Integer type) {
                this.type = type;
            }
        }
    }

    /**
     * Each sort choice pairs a display name with a field string. Both are copied from the JSON as
     * given.
     */
    public static class SortsDTO {

        @SerializedName("name")
        private String name;
        @SerializedName("field")
        private String field;

        public String getField() {
            return field;
        }

        public String getName() {
            return name;
        }

        public void setField(String field) {
            this.field = field;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A named filter group: it carries a parameter string and its selectable value/name items.
     */
    public static class FiltersDTO {

        @SerializedName("name")
        private String name;
        @SerializedName("parameter")
        private String parameter;
        @SerializedName("items")
        private List<ItemsDTOX> items;

        public List<ItemsDTOX> getItems() {
            return items;
        }

        public String getName() {
            return name;
        }

        public String getParameter() {
            return parameter;
        }

        public void setItems(List<ItemsDTOX> items) {
            this.items = items;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParameter(String parameter) {
            this.parameter = parameter;
        }

        /**
         * Like ItemsDTO, but keyed by "value". The value is boxed and stays null when the key is
         * absent.
         */
        public static class ItemsDTOX {

            @SerializedName("value")
            private Integer value;
            @SerializedName("name")
            private String name;

            public String getName() {
                return name;
            }

            public Integer getValue() {
                return value;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(Integer value) {
                this.value = value;
            }
        }
    }
}
