/*
 * Copies chat packets bound for a player under an active sudoRCON session to whoever started that
 * session. For each outgoing chat packet to a tracked player, it reads the message from the
 * chat-component field or from the raw component array. It then passes the message to
 * sendToMatchingPlayer and, depending on config, cancels delivery to the target.
 */
package me.SolvaRia.sudoRCON;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

public class ChatPacketAdapter extends PacketAdapter {

    private SudoRCON main;

    public ChatPacketAdapter(SudoRCON main) {
        super(
            main,
            ListenerPriority.NORMAL,
            PacketType.Play.Server.CHAT
        );
        this.main = main;
    }

    @Override
    public void onPacketSending (PacketEvent event) {
        // Only players with an entry in the plugin's session map are handled; all other chat
        // passes through untouched.
        if (event.getPacketType() == PacketType.Play.Server.CHAT && main.containsPlayer(event.getPlayer().getUniqueId())) {
            BaseComponent[] message;
            // Without a chat component the message is carried as a BaseComponent[] in the second field.
            if (event.getPacket().getChatComponents().read(0) == null) {
                message = (BaseComponent[]) event.getPacket().getModifier().read(1);
            } else {
                String json = event.getPacket().getChatComponents().read(0).getJson();
                message = ComponentSerializer.parse(json);
            }

            main.sendToMatchingPlayer(event.getPlayer().getUniqueId(), message);

            // When this config flag is on, the target never receives its own command output.
            if (main.hideOutputFromRealUser()) {
                event.setCancelled(true);
            }
        }
    }
}
