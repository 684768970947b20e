/*
 * Edits each field of the personal info page through the device helper and confirms each change
 * twice: in the page text, and in the server's User/getMyPersonalInfo answer, which selfInfo()
 * fetches for user 1. openSelfInfo() reaches the page from the profile avatar and waits for the
 * seeded description. Wheel pickers are moved with turnWheel by a signed step count.
 * unchangedValuesAreNotSent checks that confirming an untouched field only yields a no-change
 * toast.
 */
package com.alrifen.lty.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alrifen.lty.Server;
import com.alrifen.lty.profile.ChangeNickNameActivity;
import com.alrifen.lty.profile.SelfInfoActivity;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/** Change the avatar, nickname, sex, birthday, region, address and description. */
public class SelfInfoTest extends MeBase {

    private void openSelfInfo() {
        openMe();
        device.tap("profile_avatar").waitFor("self_info_desc: 喜欢填词", 5);
    }

    private static String selfInfo() {
        return Server.post("User/getMyPersonalInfo", "userId", "1");
    }

    @Test
    public void changeAvatarUploadsThePickedCroppedImage() throws Exception {
        openSelfInfo();
        device.tap("self_info_change_avatar").tap("从相册选择").waitFor("toast: 头像修改成功", 10);
        // The saved headImage is a server upload URL; the image it points to is read back and must
        // be 64 pixels wide, the size of the picked image after cropping.
        Matcher head = Pattern.compile("\"headImage\":\"([^\"]+)\"").matcher(selfInfo());
        assertTrue(head.find());
        assertTrue(head.group(1), head.group(1).contains("res/up/"));
        BufferedImage image = ImageIO.read(new URL(head.group(1)));
        assertEquals(64, image.getWidth());
    }

    @Test
    public void changeNicknameRefusesInvalidAndTakenNames() {
        openSelfInfo();
        device.tap("nick_name_container");
        device.front(ChangeNickNameActivity.class);
        // A name with a space and punctuation is refused locally with a toast, while a name
        // another user already holds is refused by the server.
        device.type("nick_name_edit", "小笼 包!").tap("nick_name_submit");
        assertShows(device.newToasts(), "昵称无效");
        device.type("nick_name_edit", "星尘填词").tap("nick_name_submit").waitFor("toast: 昵称已被使用", 5);
        device.type("nick_name_edit", "小笼包2").tap("nick_name_submit").waitFor("self_info_nickname: 小笼包2", 5);
        device.front(SelfInfoActivity.class);
        assertShows(selfInfo(), "\"nickName\":\"小笼包2\"");
        device.back().waitFor("profile_owner_name: 小笼包2", 5);
    }

    @Test
    public void changeSexBirthdayAndRegionWithTheWheels() {
        openSelfInfo();
        device.tap("sex_picker_container");
        // One step back from the seeded sex 2 lands on 男, which is saved as 1.
        device.turnWheel("wv_sex", -1);
        device.tap("wv_ok").waitFor("toast: 性别已更新", 5).waitFor("self_info_sex: 男", 5);

        device.tap("birthday_container");
        // Starting from the seeded 2000-1-1, ten years back gives 1990 and four months on gives
        // May, while the day stays 1.
        device.turnWheel("wv_year", -10);
        device.turnWheel("wv_month", 4);
        device.tap("wv_ok").waitFor("self_info_birthday: 1990-5-1", 5);

        device.tap("region_container").waitFor("wv_ok", 5);
        device.turnWheel("wv_province", 2);
        device.turnWheel("wv_city", 1);
        device.tap("wv_ok").waitFor("self_info_region: 四川省/绵阳市", 5);
        assertShows(selfInfo(), "\"sex\":1", "\"birthday\":\"1990-5-1\"", "\"provinceName\":\"四川省\"", "\"cityName\":\"绵阳市\"");
        // When reopened, the city wheel starts at the saved city.
        device.tap("region_container").waitFor("wv_city: 绵阳市", 5);
    }

    @Test
    public void birthdayWheelKeepsAValidDay() {
        openSelfInfo();
        device.tap("birthday_container");
        // 30 steps take the day from 1 to 31; moving to February of the leap year 2000 must then
        // pull it back to 29.
        device.turnWheel("wv_day", 30);
        device.turnWheel("wv_month", 1);
        device.tap("wv_ok").waitFor("self_info_birthday: 2000-2-29", 5);
    }

    @Test
    public void changeAddressAndDescription() {
        openSelfInfo();
        device.tap("address_container").type("address_edit", "成都市武侯区").tap("address_submit")
                .waitFor("self_info_address: 成都市武侯区", 5);
        device.tap("self_info_desc").type("desc_edit", "爱写春天的歌").tap("desc_submit")
                .waitFor("self_info_desc: 爱写春天的歌", 5);
        assertShows(selfInfo(), "\"address\":\"成都市武侯区\"", "\"description\":\"爱写春天的歌\"");
    }

    @Test
    public void unchangedValuesAreNotSent() {
        openSelfInfo();
        device.tap("sex_picker_container").tap("wv_ok");
        device.tap("birthday_container").tap("wv_ok");
        device.tap("address_container").tap("address_submit").back();
        device.tap("self_info_desc").tap("desc_submit").back();
        String toasts = device.newToasts();
        // Four untouched fields are confirmed, so four 没有修改 toasts are expected, and the server
        // keeps every seeded value.
        assertEquals(toasts, 4, toasts.split("没有修改").length - 1);
        assertShows(selfInfo(), "\"sex\":2", "\"birthday\":\"2000-1-1\"", "\"address\":\"\"", "\"description\":\"喜欢填词\"");
    }
}
