/*
 * Loader whose fetcher hands back the given model unchanged, so the model itself is the loaded
 * data.
 */
package exam.support;

import com.bumptech.glide.Priority;

public class ItemFactory implements ModelLoader<ItemModel, ItemModel> {
    @Override
    public DataFetcher<ItemModel> buildFetcher(ItemModel model, int width, int height) {
        return new Item(model);
    }

    public static class Item implements DataFetcher<ItemModel> {
        public final ItemModel model;

        public Item(ItemModel model) {
            this.model = model;
        }

        /**
         * Nothing is opened or allocated while loading, so cleanup and cancel have nothing to
         * release. getId derives the identifier from the model's key.
         */
        @Override
        public ItemModel loadData(Priority priority) {
            return this.model;
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public String getId() {
            return String.valueOf(this.model.getKey());
        }
    }
}
