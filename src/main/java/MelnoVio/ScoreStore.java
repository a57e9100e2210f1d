package MelnoVio;

import javax.microedition.rms.RecordStore;

/**
 * Keeps one value in the record store of the same name, in its first record.
 */
final class ScoreStore {

    /**
     * Gives "" when nothing is stored or the store can't be read.
     */
    static String load(String name) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            try {
                if (store.getNumRecords() > 0) {
                    return new String(store.getRecord(1));
                }
            } finally {
                store.closeRecordStore();
            }
        } catch (Exception e) {
        }
        return "";
    }

    static void save(String name, String value) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            byte[] data = value.getBytes();
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
        }
    }
}
