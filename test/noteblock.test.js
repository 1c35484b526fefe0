// Runs the built plug-in in a real CraftBukkit 1.8.8 server and right-clicks its signs with
// mineflayer bots. Build first: mvn package puts the plug-in and the server jar under target/.
const { test, before, after } = require('node:test')
const assert = require('node:assert')
const { spawn } = require('node:child_process')
const fs = require('node:fs')
const net = require('node:net')
const os = require('node:os')
const path = require('node:path')
const mineflayer = require('mineflayer')

const target = path.join(__dirname, '..', 'target')
const sleep = (ms) => new Promise((resolve) => setTimeout(resolve, ms))
let dir, server, op, guest
let log = ''
let spot = 0

async function waitFor (pattern, from = 0) {
  for (let i = 0; i < 1200; i++) {
    if (pattern.test(log.slice(from))) return
    await sleep(100)
  }
  throw new Error(`server never logged ${pattern}:\n${log}`)
}

async function command (line, reply) {
  const from = log.length
  server.stdin.write(line + '\n')
  await waitFor(reply, from)
}

function freePort () {
  return new Promise((resolve) => {
    const probe = net.createServer().listen(0, '127.0.0.1', () => {
      const { port } = probe.address()
      probe.close(() => resolve(port))
    })
  })
}

async function join (username, port) {
  const bot = mineflayer.createBot({ host: '127.0.0.1', port, username, version: '1.8.8', auth: 'offline' })
  await new Promise((resolve, reject) => {
    bot.once('spawn', resolve)
    bot.once('error', reject)
  })
  return bot
}

// Places a sign beside the bot with the given first line, right-clicks it, and resolves to the
// window that opens, or to null when none opens within three seconds.
async function rightClick (bot, text, color) {
  const at = bot.entity.position.floored().offset(2, 0, spot++ % 5 - 2)
  const line = JSON.stringify(JSON.stringify(color ? { text, color } : { text }))
  await command(`setblock ${at.x} ${at.y} ${at.z} standing_sign 0 replace {Text1:${line}}`, /Block placed/)
  while (bot.blockAt(at)?.name !== 'standing_sign') await sleep(50)
  let opened
  const window = await new Promise((resolve) => {
    opened = resolve
    bot.once('windowOpen', opened)
    setTimeout(opened, 3000, null)
    bot.activateBlock(bot.blockAt(at))
  })
  bot.removeListener('windowOpen', opened)
  if (window) bot.closeWindow(window)
  return window
}

before(async () => {
  dir = fs.mkdtempSync(path.join(os.tmpdir(), 'noteblock-'))
  fs.mkdirSync(path.join(dir, 'plugins'))
  fs.copyFileSync(path.join(target, 'NoteBlock.jar'), path.join(dir, 'plugins', 'NoteBlock.jar'))
  fs.writeFileSync(path.join(dir, 'eula.txt'), 'eula=true\n')
  const port = await freePort()
  fs.writeFileSync(path.join(dir, 'server.properties'), [
    'online-mode=false', 'level-type=FLAT', 'server-ip=127.0.0.1', `server-port=${port}`,
    'allow-nether=false', 'spawn-protection=0', 'spawn-monsters=false', ''].join('\n'))
  server = spawn('java', ['-cp', path.join(target, 'dependency', 'craftbukkit-1.8.8.jar'),
    'org.bukkit.craftbukkit.Main', '--nojline'], { cwd: dir })
  server.stdout.on('data', (chunk) => { log += chunk })
  server.stderr.on('data', (chunk) => { log += chunk })
  await waitFor(/\[NoteBlock\] Enabling NoteBlock/)
  await waitFor(/Done \(/)
  op = await join('Opper', port)
  guest = await join('Guest', port)
  await command('op Opper', /Opped Opper/)
}, { timeout: 180000 })

after(async () => {
  op?.quit()
  guest?.quit()
  if (server && server.exitCode === null) {
    const exited = new Promise((resolve) => server.once('exit', resolve))
    server.stdin.write('stop\n')
    await exited
  }
  fs.rmSync(dir, { recursive: true, force: true })
})

test('an op right-clicking a green NoteBlock sign gets the first page of sounds', async () => {
  const window = await rightClick(op, 'NoteBlock', 'green')
  assert.ok(window, 'no window opened')
  assert.strictEqual(JSON.parse(window.title), '§6Pick a sound (page 1)')
  assert.strictEqual(window.inventoryStart, 54)
  const names = window.slots.slice(0, 54).map((item) => item?.customName)
  for (let slot = 0; slot < 53; slot++) assert.match(String(names[slot]), /^§6Sound: /, `slot ${slot}`)
  assert.strictEqual(names[0], '§6Sound: §7Ambience Cave')
  assert.strictEqual(names[1], '§6Sound: §bAmbience Rain')
  assert.strictEqual(names[52], '§6Sound: §5EnderMan Death')
  assert.strictEqual(names[53], '§6Next Page')
})

test('a green [P] sign opens the menu only for the player it names, and an empty one for nobody', async () => {
  assert.ok(await rightClick(op, '[P]Opper', 'green'), 'own sign opened nothing')
  assert.strictEqual(await rightClick(op, '[P]Somebody', 'green'), null)
  assert.strictEqual(await rightClick(op, '[P]', 'green'), null)
})

test('nothing opens without the permission or without the green header', async () => {
  assert.strictEqual(await rightClick(guest, 'NoteBlock', 'green'), null)
  assert.strictEqual(await rightClick(op, 'NoteBlock'), null)
})
