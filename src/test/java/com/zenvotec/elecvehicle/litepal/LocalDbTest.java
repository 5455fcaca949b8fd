/*
 * Saves rows through FormVehicleDao, FormMessageDao and FormMapFavourDao in the Robolectric
 * database and reads them back through each DAO's queries. It checks that saving the same object
 * again updates rather than adds, that duplicate messages are kept once, and that
 * DbHelper.deleteAllTables empties the vehicle table. The message test first puts vid 7 in
 * PrefUtils, the same vehicle its messages carry.
 */
package com.zenvotec.elecvehicle.litepal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenvotec.elecvehicle.config.DbHelper;

import app.util.PrefUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalDbTest {

    /**
     * Every vehicle gets type T1 with code C1, so getVehTypeCode("T1") has a known answer whatever
     * vehicles are saved.
     */
    private static FormVehicle vehicle(long vid, String name, String lpn) {
        FormVehicle v = new FormVehicle();
        v.setVid(vid);
        v.setVehName(name);
        v.setLpn(lpn);
        v.setVehType("T1");
        v.setVehTypeCode("C1");
        return v;
    }

    @Test
    public void vehiclesAreSavedFoundUpdatedAndDeleted() {
        FormVehicleDao dao = FormVehicleDao.getInstance();
        // Vehicle 7 keeps an empty name; only vehicle 8 is looked up by name.
        FormVehicle first = vehicle(7, "", "京A123");
        dao.saveVehicle(first);
        dao.saveVehicle(vehicle(8, "小蓝", "京B456"));
        assertEquals(2, dao.count());
        assertEquals("京A123", dao.getLpn(7));
        assertEquals("小蓝", dao.getVehName(8));
        assertEquals("C1", dao.getVehTypeCode("T1"));
        assertTrue(dao.existsByVehName("小蓝"));
        assertNull(dao.findByVid(9));

        // Saving the same object with a new name replaces vid 7's row: findAll still holds 2 rows
        // and the name lookup sees the new value.
        first.setVehName("新名字");
        dao.saveVehicle(first);
        assertEquals(2, dao.findAll().size());
        assertEquals("新名字", dao.findByVid(7).getVehName());

        // After the tables are dropped, both the count and the name lookup see an empty table.
        DbHelper.deleteAllTables();
        assertEquals(0, dao.count());
        assertFalse(dao.existsByVehName("小蓝"));
    }

    /**
     * All messages belong to user 5 and vehicle 7; the title carries the type, e.g. type 101 gives
     * t101.
     */
    private static FormMessage message(int type, String timestamp) {
        FormMessage m = new FormMessage();
        m.setUid(5);
        m.setVid(7);
        m.setType(type);
        m.setTimestamp(timestamp);
        m.setTitle("t" + type);
        m.setLon(116.5);
        m.setLat(39.9);
        return m;
    }

    @Test
    public void messagesAreKeptOnceAndReadByDayTypeAndState() {
        PrefUtils.init(RuntimeEnvironment.getApplication(), "PrefsSys");
        PrefUtils.put("vid", 7L);
        FormMessageDao dao = FormMessageDao.getInstance();
        // The first two saves are identical (type 101, same timestamp), so the second adds no row.
        // The 601 message falls on the same day, and the last 101 message on the day before.
        dao.saveMessage(message(101, "2024-05-01 08:00:00"));
        dao.saveMessage(message(101, "2024-05-01 08:00:00"));
        dao.saveMessage(message(601, "2024-05-01 09:00:00"));
        dao.saveMessage(message(101, "2024-04-30 09:00:00"));

        // For 2024-05-01 and user 5, findMessages returns only the one 101 message, with its
        // coordinates intact. findUnreadInfoMessages finds one message that day, and user 6 has
        // none.
        List<FormMessage> alarms = dao.findMessages("2024-05-01", 5);
        assertEquals(1, alarms.size());
        assertEquals("t101", alarms.get(0).getTitle());
        assertEquals(116.5, alarms.get(0).getLon(), 0);
        assertEquals(1, dao.findUnreadInfoMessages("2024-05-01", 5).size());
        assertEquals(0, dao.findMessages("2024-05-01", 6).size());

        // Marking user 5's type-101 messages read removes them from findMessages but leaves the
        // info query's count at 1.
        dao.markAsRead(5, 101);
        assertEquals(0, dao.findMessages("2024-05-01", 5).size());
        assertEquals(1, dao.findUnreadInfoMessages("2024-05-01", 5).size());
    }

    @Test
    public void aFavourIsKeptOncePerPlace() {
        FormMapFavourDao dao = FormMapFavourDao.getInstance();
        FormMapFavour favour = new FormMapFavour();
        favour.setAddress("旧地址");
        favour.setLon(116.397128);
        favour.setLat(39.916527);
        // The second save of the same object at the same coordinates leaves one row, holding the
        // later address.
        dao.saveFavour(favour);
        favour.setAddress("天安门");
        dao.saveFavour(favour);

        List<FormMapFavour> all = dao.findAllFavours();
        assertEquals(1, all.size());
        assertEquals("天安门", all.get(0).getAddress());
        assertEquals(39.916527, all.get(0).getLat(), 0);
    }
}
