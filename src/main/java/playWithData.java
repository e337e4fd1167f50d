import javax.microedition.rms.RecordStore;

// this file is to add/update data in records store 

public class playWithData {

   


    private RecordStore rs;
    private String RMSname = "GameBanana";

    // opens the rms file, creating it when missing
    public playWithData() {
        try {
            rs = RecordStore.openRecordStore(RMSname, true);
            // Record IDs start at 1, so a value below 2 means nothing was ever added. The sound
            // setting "0" then becomes record 1.
            if (rs.getNextRecordID() < 2) {
             saveData("sound","0");

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // to save values at 1st time in .rms
    public void saveData(String name, String score) {
        byte[] dataArray = score.getBytes();
        try {
            int rNo = rs.addRecord(dataArray, 0, dataArray.length);
            System.out.println("id =" + rNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // update values at index
    public void saveData(String name, String score, int i) {
        byte[] dataArray = score.getBytes();
        try {
            // Record i must already exist. A failure is printed and the record is left unchanged.
            rs.setRecord(i, dataArray, 0, dataArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

     // get value at rmsid = 1
     public String getSoundSetting() {
        String s = "";
        try {
            // Record 1 holds the sound setting. If the read fails, the empty initial value is
            // returned.
            byte[] data = rs.getRecord(1);
            s = new String(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }


}
