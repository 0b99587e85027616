/*
 * Keeps high scores and the sound setting in RMS record stores. Each of the three score slots is
 * its own store holding a score record and then a name record, each value preceded by a boolean.
 * saveSlot writes one slot from the static playerName, currentSlot and scoreValue.
 * SettingsLoader.loadSlots reads every slot into MainCanvas.playerNames and game.playerScores. A
 * separate store holds the sound flag as one int, and the store handle, buffers and record ids are
 * static, shared by all these calls.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

public class SettingsStore {
	Image image;
	int rank;
	int penalty;
	int bonusIndex;
	int turn;
	int index;
	int state;
	int savedFlag;
	char[][] charBoard;
	boolean dirtyFlag;
	int intValue;
	int voidValue;
	int nullValue;

	static String playerName = "";
	boolean dirty = false;
	MainCanvas game;

	/**
	 * An inner-class instance, so loadSlots reads this store's slot names and game.
	 */
	SettingsLoader loader = new SettingsLoader();
	static boolean loaded = false;
	static boolean failed = false;
	static boolean busy = false;
	static String[] slotNames;
	static RecordStore store = null;
	static String defaultName = "***";
	static int savedScore = 0;
	static byte[] recordData;
	static byte[] nameData;
	/**
	 * Record ids in a fresh store start at 1, so a score written first gets 1 and a name written
	 * second gets 2.
	 */
	static int nameRecordId = 2;
	static int scoreRecordId = 1;
	int slotCount = 3;
	static int currentSlot = 1;
	static int scoreValue = 0;
	static String settingsStoreName = "DartsSettings";

	SettingsStore(MainCanvas screen) {
		game = screen;
		// The store name is the MIDlet class name plus "settings"; for a class named Darts it is
		// Dartssettings.
		settingsStoreName = game.darts.getClass().getName() + "settings";
		// Assign the Storage names for the three slots

		slotNames = new String[slotCount];
		slotNames[0] = "Bulls1";
		slotNames[1] = "Bulls2";
		slotNames[2] = "Bulls3";

	}

	public void deleteAllSlots() {
		for (int i = 0; i < slotCount; i++) {
			try {
				// Each delete failure is swallowed on its own, so one absent slot doesn't stop the
				// others. The reload then recreates empty stores and shows *** with 0.
				store.deleteRecordStore(slotNames[i]);
			} catch (Exception e) {
			}
		}
		loader.loadSlots();
	}

	static void saveSlot() {
		// currentSlot counts from 1: values 1 to 3 pick slotNames[0] to slotNames[2].
		busy = false;
		
		defaultName = playerName;
		try {
			
			if (currentSlot == 1) {
				// Opened without create, so a slot store that doesn't exist yet throws
				// RecordStoreNotFoundException and nothing is saved.
				store = RecordStore.openRecordStore(slotNames[0], false);
			} else if (currentSlot == 2) {
				store = RecordStore.openRecordStore(slotNames[1], false);
			} else if (currentSlot == 3) {
				store = RecordStore.openRecordStore(slotNames[2], false);
			} else if (currentSlot > 3 && currentSlot <= 10) {
				store = RecordStore.openRecordStore(slotNames[currentSlot - 1],
						false);
			}

			ByteArrayOutputStream nameBaos = new ByteArrayOutputStream();
			DataOutputStream nameDos = new DataOutputStream(nameBaos);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);

			try {
				nameDos.writeBoolean(true);
				nameDos.writeUTF(playerName);
				nameData = nameBaos.toByteArray();

				dos.writeBoolean(true);
				dos.writeInt(scoreValue);
				recordData = baos.toByteArray();
				// An empty store takes the records directly, score first and then name, so the ids
				// come out as 1 and 2.
				if (store.getNumRecords() == 0) {
					scoreRecordId = store.addRecord(recordData, 0,
							recordData.length);
					nameRecordId = store.addRecord(nameData, 0, nameData.length);
				} else {
					// A slot with data is replaced by deleting and recreating its store, which
					// keeps one score and one name record and restarts ids at 1. The store is
					// closed first because deleteRecordStore fails on an open store.
					store.closeRecordStore();
					if (currentSlot == 1) {
						store.deleteRecordStore(slotNames[0]);
						store = RecordStore.openRecordStore(slotNames[0], true);
					} else if (currentSlot == 2) {
						store.deleteRecordStore(slotNames[1]);
						store = RecordStore.openRecordStore(slotNames[1], true);
					} else if (currentSlot == 3) {
						store.deleteRecordStore(slotNames[2]);
						store = RecordStore.openRecordStore(slotNames[2], true);
					} else if (currentSlot > 3 && currentSlot <= 10) {
						store.deleteRecordStore(slotNames[currentSlot - 1]);
						store = RecordStore.openRecordStore(slotNames[currentSlot - 1],
								true);
					}

					scoreRecordId = store.addRecord(recordData, 0,
							recordData.length);
					nameRecordId = store.addRecord(nameData, 0, nameData.length);
				}
				// Reading back sets savedScore and defaultName to what the store now holds.
				recordData = store.getRecord(scoreRecordId);
				DataInputStream dis = new DataInputStream(
						new ByteArrayInputStream(recordData));
				dis.readBoolean();
				savedScore = dis.readInt();
				
				nameData = store.getRecord(nameRecordId);
				DataInputStream nameDis = new DataInputStream(new ByteArrayInputStream(
						nameData));
				nameDis.readBoolean();
				defaultName = nameDis.readUTF();
					
				store.closeRecordStore();

			} catch (IOException e) {
			}
		} catch (RecordStoreNotFoundException e) {
		} catch (RecordStoreException e) {
		}

	}

	class SettingsLoader {
		
		public void loadSlots() {
			try {

				// Each slot is opened with create true, so absent slots become empty stores and
				// show *** with 0.
				for (int i = 0; i < slotCount; i++) {
					defaultName = "***";
					savedScore = 0;
					store = RecordStore.openRecordStore(slotNames[i], true);
					if (store.getNumRecords() > 0) {
						// Reads by the static ids, which start at 1 and 2 and afterwards hold
						// whatever the last write assigned. saveSetting also writes scoreRecordId.
						recordData = store.getRecord(scoreRecordId);
						DataInputStream dis = new DataInputStream(
								new ByteArrayInputStream(recordData));
						dis.readBoolean();
						savedScore = dis.readInt();
						nameData = store.getRecord(nameRecordId);
						DataInputStream nameDis = new DataInputStream(
								new ByteArrayInputStream(nameData));
						nameDis.readBoolean();
						defaultName = nameDis.readUTF();
						store.closeRecordStore();
					} else {
						defaultName = "***";
						savedScore = 0;
						store.closeRecordStore();
					}
					// Slot i fills entry i of the table arrays.
					MainCanvas.playerNames[i] = defaultName;
					game.playerScores[i] = savedScore; 
				}
			} catch (RecordStoreException e) {
			} catch (IOException e) {
			}
		}

	}

	/**
	 * Stores toSave as a boolean-prefixed int; loadSetting treats 1 as sound on. The store is
	 * opened without create, so it must already exist, for example from an earlier loadSetting.
	 */
	public void saveSetting(int toSave) {

		try {

			store = RecordStore.openRecordStore(settingsStoreName, false);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			try {
				dos.writeBoolean(true);
				dos.writeInt(toSave);
				recordData = baos.toByteArray();

				if (store.getNumRecords() == 0) {
					scoreRecordId = store.addRecord(recordData, 0,
							recordData.length);
				} else {
					// As with score slots, the old store is closed, deleted and recreated so only
					// one record remains.
					store.closeRecordStore();
					store.deleteRecordStore(settingsStoreName);

					store = RecordStore.openRecordStore(settingsStoreName, true);
					scoreRecordId = store.addRecord(recordData, 0,
							recordData.length);

				}
				recordData = store.getRecord(scoreRecordId);
				DataInputStream dis = new DataInputStream(
						new ByteArrayInputStream(recordData));
				dis.readBoolean();
				savedScore = dis.readInt();
				store.closeRecordStore();

			} catch (IOException e) {
			}
		} catch (RecordStoreNotFoundException e) {
		} catch (RecordStoreException e) {
		}
	}

	public void loadSetting() {

		try {
			// Creates the store if it is absent. An empty store or a stored 1 turns sound on, and
			// any other value turns it off.
			store = RecordStore.openRecordStore(settingsStoreName, true);
			if (store.getNumRecords() > 0) {
				recordData = store.getRecord(scoreRecordId);
				DataInputStream dis = new DataInputStream(
						new ByteArrayInputStream(recordData));
				dis.readBoolean();
				if (dis.readInt() == 1) {
					MainCanvas.soundOn = true;
				} else {
					MainCanvas.soundOn = false;
				}
			} else {
				MainCanvas.soundOn = true;
			}
			System.out.println("Got the setings");

			store.closeRecordStore();

		} catch (RecordStoreException e) {
			System.out.println("ERROR" + e);
		} catch (IOException e) {
			System.out.println("ERROR1" + e);
		}

	}

}
